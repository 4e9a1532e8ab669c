/*
 * Binds the fragment_eshop_main layout, whose root is a RelativeLayout, to nine typed children.
 * bind checks them by ID in field order. It wraps two sub-layouts, under R.id.layout_try_again2
 * and R.id.main_stories_recycler_view, in LayoutTryAgainBinding and MainStoriesRecyclerViewBinding
 * before going on. A holder is returned only when all nine lookups and both nested binds complete;
 * otherwise the method throws with the resource name of the ID it last tried.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentEshopMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView headerView;

  /**
   * A plain LinearLayout under R.id.layoutTryAgain. It is separate from layoutTryAgain2, which is
   * a different view under R.id.layout_try_again2 and is wrapped in its own binding.
   */
  @NonNull
  public final LinearLayout layoutTryAgain;

  @NonNull
  public final LayoutTryAgainBinding layoutTryAgain2;

  @NonNull
  public final LinearLayout mainGroupView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Exposed as a binding object rather than a view; the sub-layout's root view is reached through
   * its getRoot.
   */
  @NonNull
  public final MainStoriesRecyclerViewBinding mainStoriesRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout shimmerFrameView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentEshopMainBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderView headerView, @NonNull LinearLayout layoutTryAgain,
      @NonNull LayoutTryAgainBinding layoutTryAgain2, @NonNull LinearLayout mainGroupView,
      @NonNull RecyclerView mainRecyclerView,
      @NonNull MainStoriesRecyclerViewBinding mainStoriesRecyclerView,
      @NonNull NestedScrollView scrollView, @NonNull FrameLayout shimmerFrameView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.layoutTryAgain = layoutTryAgain;
    this.layoutTryAgain2 = layoutTryAgain2;
    this.mainGroupView = mainGroupView;
    this.mainRecyclerView = mainRecyclerView;
    this.mainStoriesRecyclerView = mainStoriesRecyclerView;
    this.scrollView = scrollView;
    this.shimmerFrameView = shimmerFrameView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEshopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEshopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind casts to
    // RelativeLayout; the optional attach follows.
    View root = inflater.inflate(R.layout.fragment_eshop_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEshopMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutTryAgain;
      LinearLayout layoutTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgain == null) {
        break missingId;
      }

      id = R.id.layout_try_again2;
      // Fetched as a plain View, since only the nested binding class works with the sub-layout's
      // concrete views.
      View layoutTryAgain2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTryAgain2 == null) {
        break missingId;
      }
      LayoutTryAgainBinding binding_layoutTryAgain2 = LayoutTryAgainBinding.bind(layoutTryAgain2);

      id = R.id.mainGroupView;
      LinearLayout mainGroupView = ViewBindings.findChildViewById(rootView, id);
      if (mainGroupView == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_stories_recycler_view;
      View mainStoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainStoriesRecyclerView == null) {
        break missingId;
      }
      // The stories sub-layout is bound before scrollView is checked, so any failure inside that
      // sub-layout surfaces before the later IDs here are tried.
      MainStoriesRecyclerViewBinding binding_mainStoriesRecyclerView = MainStoriesRecyclerViewBinding.bind(mainStoriesRecyclerView);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameView;
      FrameLayout shimmerFrameView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All nine children were found at this point; the two sub-layouts are passed as binding
      // objects, in the constructor's parameter order.
      return new FragmentEshopMainBinding((RelativeLayout) rootView, headerView, layoutTryAgain,
          binding_layoutTryAgain2, mainGroupView, mainRecyclerView, binding_mainStoriesRecyclerView,
          scrollView, shimmerFrameView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if headerView is absent, id still holds R.id.headerView from the first step, the
    // message names that ID, and nothing after it is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
