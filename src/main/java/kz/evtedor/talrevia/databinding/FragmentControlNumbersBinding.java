/*
 * Binds the control-numbers layout, whose LinearLayout root holds a HeaderView, a
 * SwipeRefreshLayout, a RecyclerView and an included layout. Inflation goes through bind, which
 * resolves each child by id in field order and throws with the resource name of the first missing
 * id. The included layout is wrapped in its own LayoutEmptyListBinding instead of being kept as a
 * plain view.
 */
package kz.evtedor.talrevia.databinding;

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

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentControlNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View. Its root is the view found under R.id.emptyLayout, and
   * that layout's children are reached through it.
   */
  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView numbersRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentControlNumbersBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyListBinding emptyLayout, @NonNull HeaderView headerView,
      @NonNull RecyclerView numbersRv, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.headerView = headerView;
    this.numbersRv = numbersRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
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
    // The parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_control_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id holding the last id tried, which is the first view that could not be
    // found.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found, before the remaining lookups, so
      // this work is already done even if a later lookup fails and the method throws.
      LayoutEmptyListBinding binding_emptyLayout = LayoutEmptyListBinding.bind(emptyLayout);

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.numbersRv;
      RecyclerView numbersRv = ViewBindings.findChildViewById(rootView, id);
      if (numbersRv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class fails here with
      // ClassCastException.
      return new FragmentControlNumbersBinding((LinearLayout) rootView, binding_emptyLayout,
          headerView, numbersRv, swipeRefreshLayout);
    }
    // Turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
