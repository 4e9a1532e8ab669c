/*
 * Gives typed access to a layout whose RelativeLayout root holds a FrameLayout, a RecyclerView and
 * a SwipeRefreshLayout. inflate builds the tree and passes it to bind, which looks up those three
 * children by id. bind throws a NullPointerException naming the first missing one, and otherwise
 * returns an instance holding them with the root.
 */
package kz.talrevia.promotion.impl.databinding;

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

import kz.talrevia.promotion.impl.R;

public final class FragmentActualOrArchivalStocksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actualOrArchivalShimmerLayout;

  @NonNull
  public final RecyclerView actualStockRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutStocks;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once all three
   * children were found.
   */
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

  /**
   * Inflates without a container, so the root's XML layout attributes are not applied; the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static FragmentActualOrArchivalStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActualOrArchivalStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actual_or_archival_stocks, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActualOrArchivalStocksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can name it.
    int id;
    // Lookups stop at the first null: if the RecyclerView is missing, the FrameLayout was found,
    // id is R.id.actualStockRecyclerView, and the SwipeRefreshLayout is never looked up.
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

      // The root is cast only after all three lookups pass, so a root of another type throws
      // ClassCastException here rather than the named error.
      return new FragmentActualOrArchivalStocksBinding((RelativeLayout) rootView,
          actualOrArchivalShimmerLayout, actualStockRecyclerView, swipeRefreshLayoutStocks);
    }
    // The message carries the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
