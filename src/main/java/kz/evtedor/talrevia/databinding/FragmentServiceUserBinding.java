/*
 * Gives typed access to the fragment_service_user layout: a recycler, a shimmer frame, a swipe
 * refresh layout and two included layouts, each wrapped in its own binding. Both inflate methods
 * end in bind. bind resolves the views in a fixed order and returns a holder only if all are
 * present; otherwise it throws naming the first missing id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentServiceUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the included view with id emptyLayout, not that view itself.
   */
  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  @NonNull
  public final FrameLayout shimmerFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView userServiceRecyclerView;

  private FragmentServiceUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyListBinding emptyLayout, @NonNull LayoutTryAgainBinding layoutTryAgain,
      @NonNull FrameLayout shimmerFrame, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView userServiceRecyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.layoutTryAgain = layoutTryAgain;
    this.shimmerFrame = shimmerFrame;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userServiceRecyclerView = userServiceRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. The addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the missing view. If only
    // userServiceRecyclerView is absent, every other view is found first and the message names
    // userServiceRecyclerView.
    missingId: {
      id = R.id.emptyLayout;
      // Kept as a plain View because it only feeds LayoutEmptyListBinding.bind. The null check
      // comes first, so that call never gets null.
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
      // Same pattern: the raw view is only used to build the nested LayoutTryAgainBinding.
      LayoutTryAgainBinding binding_layoutTryAgain = LayoutTryAgainBinding.bind(layoutTryAgain);

      id = R.id.shimmerFrame;
      FrameLayout shimmerFrame = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrame == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userServiceRecyclerView;
      RecyclerView userServiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userServiceRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentServiceUserBinding((RelativeLayout) rootView, binding_emptyLayout,
          binding_layoutTryAgain, shimmerFrame, swipeRefreshLayout, userServiceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
