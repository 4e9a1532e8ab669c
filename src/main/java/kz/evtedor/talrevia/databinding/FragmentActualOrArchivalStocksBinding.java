/*
 * Gives typed access to the shimmer placeholder, the list and the pull-to-refresh container of the
 * actual-or-archival stocks layout. inflate builds the tree from that layout and passes the root
 * to bind. bind resolves the three children by ID in the order shimmer, list, refresh container,
 * and builds the binding only when all three exist. The root must be a RelativeLayout, because
 * bind casts it before calling the private constructor.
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

public final class FragmentActualOrArchivalStocksBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actualOrArchivalShimmerLayout;

  @NonNull
  public final RecyclerView actualStockRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutStocks;

  private FragmentActualOrArchivalStocksBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actualOrArchivalShimmerLayout,
      @NonNull RecyclerView actualStockRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutStocks) {
    this.rootView = rootView;
    this.actualOrArchivalShimmerLayout = actualOrArchivalShimmerLayout;
    this.actualStockRecyclerView = actualStockRecyclerView;
    this.swipeRefreshLayoutStocks = swipeRefreshLayoutStocks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActualOrArchivalStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActualOrArchivalStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_actual_or_archival_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActualOrArchivalStocksBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID. For example,
    // if actualStockRecyclerView is absent, the exception names it and swipeRefreshLayoutStocks is
    // never searched for.
    missingId: {
      id = R.id.actualOrArchivalShimmerLayout;
      FrameLayout actualOrArchivalShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualOrArchivalShimmerLayout == null) {
        break missingId;
      }

      id = R.id.actualStockRecyclerView;
      RecyclerView actualStockRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (actualStockRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayoutStocks;
      SwipeRefreshLayout swipeRefreshLayoutStocks = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutStocks == null) {
        break missingId;
      }

      return new FragmentActualOrArchivalStocksBinding((RelativeLayout) rootView,
          actualOrArchivalShimmerLayout, actualStockRecyclerView, swipeRefreshLayoutStocks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
