/*
 * Binds the fragment_detalization_today layout to a RelativeLayout root and three children: a
 * RecyclerView, a FrameLayout and a SwipeRefreshLayout. inflate builds the tree without letting
 * the inflater attach it, then passes the root to bind. bind looks up each child by ID and either
 * returns a holder with every field set or throws naming the first missing view. Unlike the period
 * binding, no child here is wrapped in a nested binding, so the shimmer frame is held as a plain
 * FrameLayout.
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

public final class FragmentDetalizationTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Kept as a raw FrameLayout: views inside it are not bound here, so the caller must find them
   * itself.
   */
  @NonNull
  public final FrameLayout detalizationTodayShimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentDetalizationTodayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoryRecyclerView,
      @NonNull FrameLayout detalizationTodayShimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.detalizationTodayShimmerLayout = detalizationTodayShimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalizationTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are not applied, and the caller supplies
    // params when it adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalizationTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detalization_today, parent, false);
    // Attaching after inflation keeps the inflated root as the value passed to bind; attaching
    // inside inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalizationTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in the order recycler, shimmer frame, swipe-refresh. If only the recycler is
    // present, id is left at R.id.detalizationTodayShimmerLayout when the block exits.
    missingId: {
      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.detalizationTodayShimmerLayout;
      FrameLayout detalizationTodayShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (detalizationTodayShimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and runs only after all three
      // children were found.
      return new FragmentDetalizationTodayBinding((RelativeLayout) rootView, categoryRecyclerView,
          detalizationTodayShimmerLayout, swipeRefreshLayout);
    }
    // Example message: "Missing required view with ID: kz.evtedor.talrevia:id/swipeRefreshLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
