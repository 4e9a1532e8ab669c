/*
 * Gives typed access to the fragment_service_internet layout: a header, a recycler, a shimmer
 * frame, a swipe refresh layout and two included layouts, each wrapped in its own binding class.
 * Inflation goes through inflate into bind. bind looks the views up in a fixed order and stops at
 * the first one that is absent. Otherwise it returns one holder whose final fields stay tied to
 * that view tree.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentServiceInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView categoryDetailHeaderView;

  @NonNull
  public final RecyclerView categoryDetailRecycler;

  /**
   * Holds the binding that LayoutEmptyListBinding.bind built from the view with id emptyLayout,
   * not that view itself.
   */
  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  @NonNull
  public final FrameLayout shimmerFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentServiceInternetBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView categoryDetailHeaderView,
      @NonNull RecyclerView categoryDetailRecycler, @NonNull LayoutEmptyListBinding emptyLayout,
      @NonNull LayoutTryAgainBinding layoutTryAgain, @NonNull FrameLayout shimmerFrame,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.categoryDetailHeaderView = categoryDetailHeaderView;
    this.categoryDetailRecycler = categoryDetailRecycler;
    this.emptyLayout = emptyLayout;
    this.layoutTryAgain = layoutTryAgain;
    this.shimmerFrame = shimmerFrame;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. addView below attaches the root when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceInternetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so after a break id still names the view that was
    // missing.
    missingId: {
      id = R.id.categoryDetailHeaderView;
      HeaderView categoryDetailHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailHeaderView == null) {
        break missingId;
      }

      id = R.id.categoryDetailRecycler;
      RecyclerView categoryDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailRecycler == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Fetched as a plain View because it is only handed to LayoutEmptyListBinding.bind. The null
      // check runs first, so that call never receives null.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayoutEmptyListBinding binding_emptyLayout = LayoutEmptyListBinding.bind(emptyLayout);

      id = R.id.layoutTryAgain;
      View layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgain == null) {
        break missingId;
      }
      // Same pattern as emptyLayout: the raw view is used only to build the nested
      // LayoutTryAgainBinding.
      LayoutTryAgainBinding binding_layoutTryAgain = LayoutTryAgainBinding.bind(layoutTryAgain);

      id = R.id.shimmerFrame;
      // If a view with this id exists but is not a FrameLayout, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      FrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new FragmentServiceInternetBinding((LinearLayout) rootView, categoryDetailHeaderView,
          categoryDetailRecycler, binding_emptyLayout, binding_layoutTryAgain, shimmerFrame,
          swipeRefreshLayout);
    }
    // Reached only through a break. For example, with the header, recycler and emptyLayout present
    // but no layoutTryAgain, id is R.id.layoutTryAgain and the message carries that name;
    // shimmerFrame and swipeRefreshLayout are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
