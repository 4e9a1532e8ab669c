/*
 * Gives typed access to the views of the fragment_auth_wifi_password_page layout, including a code
 * input, an action button, a router image and an embedded progress-bar layout. The two inflate
 * methods create the view tree and pass its root to bind; bind can also be called directly on a
 * tree that already exists. bind resolves each required view by ID in a fixed order and either
 * returns a fully populated instance or throws, naming the first missing view.
 */
package kz.talrevia.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.authorization.R;
import kz.talrevia.core.ui.databinding.LayoutCustomProgressBarBinding;

/**
 * Instances are immutable: each field is final and assigned once by the private constructor, which
 * only bind calls after confirming that every view exists.
 */
public final class FragmentAuthWifiPasswordPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton wifiAuthPasswordPageActionButton;

  @NonNull
  public final EditText wifiAuthPasswordPageCode;

  @NonNull
  public final ConstraintLayout wifiAuthPasswordPageContentCl;

  @NonNull
  public final TextView wifiAuthPasswordPagePasswordLabel;

  /**
   * This is a nested binding for the included progress-bar layout rather than a View, so its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutCustomProgressBarBinding wifiAuthPasswordPageProgressBar;

  @NonNull
  public final ImageView wifiAuthPasswordPageRouterImage;

  @NonNull
  public final Toolbar wifiAuthPasswordPageToolbar;

  @NonNull
  public final ImageButton wifiAuthPasswordPageToolbarLeftButton;

  @NonNull
  public final TextView wifiAuthPasswordPageToolbarTitle;

  private FragmentAuthWifiPasswordPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton wifiAuthPasswordPageActionButton,
      @NonNull EditText wifiAuthPasswordPageCode,
      @NonNull ConstraintLayout wifiAuthPasswordPageContentCl,
      @NonNull TextView wifiAuthPasswordPagePasswordLabel,
      @NonNull LayoutCustomProgressBarBinding wifiAuthPasswordPageProgressBar,
      @NonNull ImageView wifiAuthPasswordPageRouterImage,
      @NonNull Toolbar wifiAuthPasswordPageToolbar,
      @NonNull ImageButton wifiAuthPasswordPageToolbarLeftButton,
      @NonNull TextView wifiAuthPasswordPageToolbarTitle) {
    this.rootView = rootView;
    this.wifiAuthPasswordPageActionButton = wifiAuthPasswordPageActionButton;
    this.wifiAuthPasswordPageCode = wifiAuthPasswordPageCode;
    this.wifiAuthPasswordPageContentCl = wifiAuthPasswordPageContentCl;
    this.wifiAuthPasswordPagePasswordLabel = wifiAuthPasswordPagePasswordLabel;
    this.wifiAuthPasswordPageProgressBar = wifiAuthPasswordPageProgressBar;
    this.wifiAuthPasswordPageRouterImage = wifiAuthPasswordPageRouterImage;
    this.wifiAuthPasswordPageToolbar = wifiAuthPasswordPageToolbar;
    this.wifiAuthPasswordPageToolbarLeftButton = wifiAuthPasswordPageToolbarLeftButton;
    this.wifiAuthPasswordPageToolbarTitle = wifiAuthPasswordPageToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind received, cast to ConstraintLayout when the instance was
    // built.
    return rootView;
  }

  @NonNull
  public static FragmentAuthWifiPasswordPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attachment; the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthWifiPasswordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the returned view is the layout's root, while the parent
    // still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_auth_wifi_password_page, parent, false);
    // The root is added manually only when requested. A true flag with a null parent fails at
    // addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthWifiPasswordPageBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that after a break it names the view that was not found.
    int id;
    missingId: {
      // Checks run top to bottom and the first null breaks out of the block. For example, if the
      // router image is missing, the five lookups before it succeed, id is left as
      // R.id.wifi_auth_password_page_router_image, and that is the ID reported.
      id = R.id.wifi_auth_password_page_action_button;
      AppCompatButton wifiAuthPasswordPageActionButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageActionButton == null) {
        break missingId;
      }

      id = R.id.wifi_auth_password_page_code;
      EditText wifiAuthPasswordPageCode = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageCode == null) {
        break missingId;
      }

      id = R.id.wifi_auth_password_page_content_cl;
      ConstraintLayout wifiAuthPasswordPageContentCl = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageContentCl == null) {
        break missingId;
      }

      id = R.id.wifi_auth_password_page_password_label;
      TextView wifiAuthPasswordPagePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPagePasswordLabel == null) {
        break missingId;
      }

      id = R.id.wifi_auth_password_page_progress_bar;
      // Looked up as a plain View because the ID belongs to an included layout, which is then
      // wrapped by its own binding through bind.
      View wifiAuthPasswordPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageProgressBar == null) {
        break missingId;
      }
      LayoutCustomProgressBarBinding binding_wifiAuthPasswordPageProgressBar = LayoutCustomProgressBarBinding.bind(wifiAuthPasswordPageProgressBar);

      id = R.id.wifi_auth_password_page_router_image;
      ImageView wifiAuthPasswordPageRouterImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageRouterImage == null) {
        break missingId;
      }

      id = R.id.wifi_auth_password_page_toolbar;
      Toolbar wifiAuthPasswordPageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageToolbar == null) {
        break missingId;
      }

      id = R.id.wifi_auth_password_page_toolbar_left_button;
      ImageButton wifiAuthPasswordPageToolbarLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageToolbarLeftButton == null) {
        break missingId;
      }

      id = R.id.wifi_auth_password_page_toolbar_title;
      TextView wifiAuthPasswordPageToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthPasswordPageToolbarTitle == null) {
        break missingId;
      }

      // Only reachable when all nine lookups found a view. The cast requires the layout's root to
      // be a ConstraintLayout, or a ClassCastException is thrown here.
      return new FragmentAuthWifiPasswordPageBinding((ConstraintLayout) rootView,
          wifiAuthPasswordPageActionButton, wifiAuthPasswordPageCode, wifiAuthPasswordPageContentCl,
          wifiAuthPasswordPagePasswordLabel, binding_wifiAuthPasswordPageProgressBar,
          wifiAuthPasswordPageRouterImage, wifiAuthPasswordPageToolbar,
          wifiAuthPasswordPageToolbarLeftButton, wifiAuthPasswordPageToolbarTitle);
    }
    // Converts the numeric ID left by the break into its package:id/entry resource name, so the
    // NullPointerException message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
