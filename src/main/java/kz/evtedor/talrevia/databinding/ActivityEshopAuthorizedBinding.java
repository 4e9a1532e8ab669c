/*
 * Binds the authorized e-shop layout: a RelativeLayout root with a bottom navigation view, two
 * FrameLayout tab containers and a RelativeLayout more tab container. bind looks up the four
 * children by id in order and builds the binding only when all exist; otherwise it throws, naming
 * the first missing id. The container field is not looked up but is the root itself, so container
 * and getRoot return the same view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kz.evtedor.talrevia.R;

public final class ActivityEshopAuthorizedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout eshopHelpTabContainer;

  @NonNull
  public final FrameLayout eshopMainTabContainer;

  @NonNull
  public final RelativeLayout moreTabContainer;

  private ActivityEshopAuthorizedBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull RelativeLayout container,
      @NonNull FrameLayout eshopHelpTabContainer, @NonNull FrameLayout eshopMainTabContainer,
      @NonNull RelativeLayout moreTabContainer) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.eshopHelpTabContainer = eshopHelpTabContainer;
    this.eshopMainTabContainer = eshopMainTabContainer;
    this.moreTabContainer = moreTabContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEshopAuthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEshopAuthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching waits for the flag below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_eshop_authorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEshopAuthorizedBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are checked in the order written, so with bottomNavigationView and
      // moreTabContainer both missing the error names bottomNavigationView and the later lookups
      // are skipped.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // RelativeLayout throws ClassCastException even when later children are missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.eshopHelpTabContainer;
      FrameLayout eshopHelpTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (eshopHelpTabContainer == null) {
        break missingId;
      }

      id = R.id.eshopMainTabContainer;
      FrameLayout eshopMainTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (eshopMainTabContainer == null) {
        break missingId;
      }

      id = R.id.moreTabContainer;
      RelativeLayout moreTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreTabContainer == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as container.
      return new ActivityEshopAuthorizedBinding((RelativeLayout) rootView, bottomNavigationView,
          container, eshopHelpTabContainer, eshopMainTabContainer, moreTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
