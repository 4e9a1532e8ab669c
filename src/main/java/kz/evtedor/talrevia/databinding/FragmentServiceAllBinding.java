/*
 * Binds the fragment_service_all layout: a RecyclerView, a SwipeRefreshLayout and a FrameLayout
 * used as a shimmer container, plus two included sub-layouts. Each include is wrapped in its own
 * binding class as soon as it is found. The inflate overloads feed the root into bind, which
 * checks ids in a fixed order. bind throws a NullPointerException naming the first one missing,
 * and builds the holder only after all five succeed. The root must be a RelativeLayout, because
 * the final construction casts it.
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

public final class FragmentServiceAllBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Stored as a nested binding, so the empty-list layout's own children are reached through this
   * object rather than searched for again.
   */
  @NonNull
  public final LayoutEmptyListBinding emptyLayout;

  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain;

  @NonNull
  public final RecyclerView serviceRecyclerView;

  @NonNull
  public final FrameLayout shimmerFrame;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentServiceAllBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyListBinding emptyLayout, @NonNull LayoutTryAgainBinding layoutTryAgain,
      @NonNull RecyclerView serviceRecyclerView, @NonNull FrameLayout shimmerFrame,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.layoutTryAgain = layoutTryAgain;
    this.serviceRecyclerView = serviceRecyclerView;
    this.shimmerFrame = shimmerFrame;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params come only from the caller's later attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false. addView runs only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_service_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceAllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The include is checked first, so a missing emptyLayout is reported before any other id.
      // Its nested bind runs right after the null check.
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // LayoutEmptyListBinding.bind is called on the included view itself, and anything it throws
      // propagates out of this bind before layoutTryAgain is looked up.
      LayoutEmptyListBinding binding_emptyLayout = LayoutEmptyListBinding.bind(emptyLayout);

      id = R.id.layoutTryAgain;
      View layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgain == null) {
        break missingId;
      }
      // The try-again include goes through the same find, check and nested-bind sequence before
      // the plain views are looked up.
      LayoutTryAgainBinding binding_layoutTryAgain = LayoutTryAgainBinding.bind(layoutTryAgain);

      id = R.id.serviceRecyclerView;
      RecyclerView serviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRecyclerView == null) {
        break missingId;
      }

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

      // The RelativeLayout cast comes last, so a root of another type passes every id check and
      // then fails with ClassCastException.
      return new FragmentServiceAllBinding((RelativeLayout) rootView, binding_emptyLayout,
          binding_layoutTryAgain, serviceRecyclerView, shimmerFrame, swipeRefreshLayout);
    }
    // If emptyLayout is present but layoutTryAgain is not, id holds R.id.layoutTryAgain here, and
    // that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
