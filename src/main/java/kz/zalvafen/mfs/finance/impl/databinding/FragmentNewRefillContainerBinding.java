/*
 * Binds the fragment_new_refill_container layout, whose root is a LinearLayout, to a tab layout, a
 * toolbar and a ViewPager2. The inflate overloads inflate that layout and then call bind, so bind
 * is the single place where the views are checked. It looks for them in the order tab layout,
 * toolbar, view pager, and creates the binding only when all three are found. Otherwise it throws
 * for the first view that is absent, so a returned binding never holds a null field.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentNewRefillContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout newRefillContainerTabLayout;

  @NonNull
  public final Toolbar newRefillContainerToolbar;

  @NonNull
  public final ViewPager2 newRefillContainerViewPager;

  private FragmentNewRefillContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout newRefillContainerTabLayout,
      @NonNull Toolbar newRefillContainerToolbar,
      @NonNull ViewPager2 newRefillContainerViewPager) {
    this.rootView = rootView;
    this.newRefillContainerTabLayout = newRefillContainerTabLayout;
    this.newRefillContainerToolbar = newRefillContainerToolbar;
    this.newRefillContainerViewPager = newRefillContainerViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRefillContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned tree is not attached to anything until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRefillContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps bind working on the layout root. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_new_refill_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewRefillContainerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // If the toolbar and the view pager are both missing, the exit at the toolbar means
    // new_refill_container_toolbar is the only name reported.
    missingId: {
      id = R.id.new_refill_container_tab_layout;
      TabLayout newRefillContainerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (newRefillContainerTabLayout == null) {
        break missingId;
      }

      id = R.id.new_refill_container_toolbar;
      Toolbar newRefillContainerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newRefillContainerToolbar == null) {
        break missingId;
      }

      id = R.id.new_refill_container_view_pager;
      ViewPager2 newRefillContainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (newRefillContainerViewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new FragmentNewRefillContainerBinding((LinearLayout) rootView,
          newRefillContainerTabLayout, newRefillContainerToolbar, newRefillContainerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
