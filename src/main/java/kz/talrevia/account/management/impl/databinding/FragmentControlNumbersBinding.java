package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.talrevia.account.management.impl.R;
import kz.talrevia.legacy.core.ui.view.HeaderView;

/** Holds the views of fragment_control_numbers. */
public final class FragmentControlNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView numbersRv;

  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  private FragmentControlNumbersBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView numbersRv, @NonNull LayoutEmptyListBinding emptyLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.numbersRv = numbersRv;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_control_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlNumbersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.numbersRv;
      RecyclerView numbersRv = ViewBindings.findChildViewById(rootView, id);
      if (numbersRv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      LayoutEmptyListBinding emptyLayout = LayoutEmptyListBinding.bind(emptyLayoutView);

      return new FragmentControlNumbersBinding((LinearLayout) rootView, headerView, swipeRefreshLayout, numbersRv, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
