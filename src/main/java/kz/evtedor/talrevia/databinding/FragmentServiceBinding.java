/*
 * Binds the fragment_service layout: a HeaderView toolbar, a ViewPager2, a TabLayout and a
 * RelativeLayout shimmer group, all under a LinearLayout root. The inflate overloads load the
 * layout and pass its root to bind. bind looks up each child by id, and throws a
 * NullPointerException naming the first missing one. When all four are found, it casts the root
 * and builds the holder through the private constructor.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name differs from its layout id, which is service_page_toolbar. That resource name,
   * not servicePageToolbar, is what the exception reports when the view is absent.
   */
  @NonNull
  public final HeaderView servicePageToolbar;

  @NonNull
  public final ViewPager2 serviceViewPager;

  @NonNull
  public final RelativeLayout shimmerViewGroup;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView servicePageToolbar, @NonNull ViewPager2 serviceViewPager,
      @NonNull RelativeLayout shimmerViewGroup, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.servicePageToolbar = servicePageToolbar;
    this.serviceViewPager = serviceViewPager;
    this.shimmerViewGroup = shimmerViewGroup;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, so the root has no container layout params until attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. The manual addView runs when
    // attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The toolbar is checked first. If it is missing, the break fires with this id and the
      // pager, shimmer group and tab layout are never looked up.
      id = R.id.service_page_toolbar;
      HeaderView servicePageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (servicePageToolbar == null) {
        break missingId;
      }

      id = R.id.serviceViewPager;
      ViewPager2 serviceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (serviceViewPager == null) {
        break missingId;
      }

      id = R.id.shimmerViewGroup;
      RelativeLayout shimmerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed, so a root of another type
      // ends with ClassCastException rather than the missing-view message.
      return new FragmentServiceBinding((LinearLayout) rootView, servicePageToolbar,
          serviceViewPager, shimmerViewGroup, tabLayout);
    }
    // Converts the id from the failed step into its resource name for the message, for example
    // service_page_toolbar when the HeaderView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
