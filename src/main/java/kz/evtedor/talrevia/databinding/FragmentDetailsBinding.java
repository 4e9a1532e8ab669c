/*
 * Binds the fragment_details layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the toolbar, the tab strip and the pager by ID. bind stores them
 * with the root in a new holder whose fields are final. It either returns a holder with every
 * field non-null or throws naming the first absent view, so callers never need to null-check the
 * fields. The layout root must be a LinearLayout, since bind casts it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView detailsPageToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPagerView;

  private FragmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView detailsPageToolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPagerView) {
    this.rootView = rootView;
    this.detailsPageToolbar = detailsPageToolbar;
    this.tabLayout = tabLayout;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached anywhere
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. Passing parent still lets the root's layout params be built for that
    // container. Any attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checks run in field order: toolbar, then tabs, then pager. If the first two exist but the
    // pager is absent, id is left at R.id.viewPagerView when the block is exited.
    missingId: {
      id = R.id.details_page_toolbar;
      HeaderView detailsPageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailsPageToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerView;
      ViewPager viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three IDs were found.
      return new FragmentDetailsBinding((LinearLayout) rootView, detailsPageToolbar, tabLayout,
          viewPagerView);
    }
    // Turns the last tried ID into its full name, for example "kz.evtedor.talrevia:id/tabLayout",
    // so the message names the view to add.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so a layout that lacks a view fails at bind time
    // instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
