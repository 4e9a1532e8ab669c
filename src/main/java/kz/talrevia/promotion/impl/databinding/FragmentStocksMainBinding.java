/*
 * Gives typed access to a layout whose LinearLayout root holds a HeaderView, a ViewPager2 and a
 * TabLayout. inflate builds the tree and calls bind, which looks up the three children by id in
 * that order. bind throws a NullPointerException naming the first one missing, and otherwise
 * returns an instance holding them with the root.
 */
package kz.talrevia.promotion.impl.databinding;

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

import kz.talrevia.legacy.core.ui.view.HeaderView;
import kz.talrevia.promotion.impl.R;

public final class FragmentStocksMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ViewPager2 stocksViewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentStocksMainBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStocksMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is attached by a direct
   * addView call.
   */
  @NonNull
  public static FragmentStocksMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stocks_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStocksMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can name it.
    int id;
    // The first null ends the block: if stocksViewPager is missing, id is R.id.stocksViewPager and
    // tabLayout is never looked up.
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

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all lookups succeed.
      return new FragmentStocksMainBinding((LinearLayout) rootView, headerView, stocksViewPager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
