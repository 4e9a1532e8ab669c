/*
 * Binds the stocks layout: a header, a ViewPager2 and a TabLayout found by id under a LinearLayout
 * root. Calls run from inflate into bind. bind checks the three ids in a fixed order and either
 * builds an immutable binding or throws, naming the first missing id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentStocksBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the same view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ViewPager2 stocksViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentStocksBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView headerView, @NonNull ViewPager2 stocksViewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.stocksViewPager = stocksViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root and not the
    // parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStocksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block never ends normally, since its last statement returns. Every other way out is a
    // break, which carries the missing id to the throw below.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.stocksViewPager;
      ViewPager2 stocksViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stocksViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new FragmentStocksBinding((LinearLayout) rootView, headerView, stocksViewPager,
          tabLayout);
    }
    // Example: if headerView is found but stocksViewPager is not, id is R.id.stocksViewPager, and
    // tabLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
