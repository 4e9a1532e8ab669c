/*
 * Binds the fragment_main_page_container layout, which has a LinearLayout root, to a Compose host
 * view, a tab strip and a ViewPager2. The view is inflated by either inflate overload, and then
 * bind fills the three final fields. bind searches for each child in the order compose view, tab
 * layout, view pager. It constructs the binding only when every search succeeds and throws for the
 * first one that fails, so a returned binding never holds a null view.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kz.zalvafen.mfs.finance.impl.R;

public final class FragmentMainPageContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView mainPageContainerComposeView;

  @NonNull
  public final TabLayout mainPageContainerTabLayout;

  @NonNull
  public final ViewPager2 mainPageContainerViewPager;

  private FragmentMainPageContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView mainPageContainerComposeView,
      @NonNull TabLayout mainPageContainerTabLayout,
      @NonNull ViewPager2 mainPageContainerViewPager) {
    this.rootView = rootView;
    this.mainPageContainerComposeView = mainPageContainerComposeView;
    this.mainPageContainerTabLayout = mainPageContainerTabLayout;
    this.mainPageContainerViewPager = mainPageContainerViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view tree with no parent layout parameters applied; attaching it is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the binding's root as
    // the layout root itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_main_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainPageContainerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its resource name.
    int id;
    // Lookup runs top to bottom, so if the tab layout is missing, the view pager is never searched
    // and main_page_container_tab_layout is the id that gets reported.
    missingId: {
      id = R.id.main_page_container_compose_view;
      ComposeView mainPageContainerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (mainPageContainerComposeView == null) {
        break missingId;
      }

      id = R.id.main_page_container_tab_layout;
      TabLayout mainPageContainerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainPageContainerTabLayout == null) {
        break missingId;
      }

      id = R.id.main_page_container_view_pager;
      ViewPager2 mainPageContainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPageContainerViewPager == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view exception.
      return new FragmentMainPageContainerBinding((LinearLayout) rootView,
          mainPageContainerComposeView, mainPageContainerTabLayout, mainPageContainerViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
