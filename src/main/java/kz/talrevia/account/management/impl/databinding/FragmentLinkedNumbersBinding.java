package kz.talrevia.account.management.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.talrevia.account.management.impl.R;
import kz.talrevia.legacy.core.ui.view.HeaderView;

/** Holds the views of fragment_linked_numbers. */
public final class FragmentLinkedNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  @NonNull
  public final TextView addPhoneNumberTv;

  private FragmentLinkedNumbersBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView itemsRv, @NonNull LinearLayout noDataView, @NonNull LayoutTryAgainBinding layoutTryAgain, @NonNull TextView addPhoneNumberTv) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.itemsRv = itemsRv;
    this.noDataView = noDataView;
    this.layoutTryAgain = layoutTryAgain;
    this.addPhoneNumberTv = addPhoneNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_linked_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkedNumbersBinding bind(@NonNull View rootView) {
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

      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.noDataView;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.layoutTryAgain;
      View layoutTryAgainView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgainView == null) {
        break missingId;
      }
      LayoutTryAgainBinding layoutTryAgain = LayoutTryAgainBinding.bind(layoutTryAgainView);

      id = R.id.addPhoneNumberTv;
      TextView addPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberTv == null) {
        break missingId;
      }

      return new FragmentLinkedNumbersBinding((LinearLayout) rootView, headerView, swipeRefreshLayout, itemsRv, noDataView, layoutTryAgain, addPhoneNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
