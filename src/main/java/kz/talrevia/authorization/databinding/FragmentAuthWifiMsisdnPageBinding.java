/*
 * Binds the views of the fragment_auth_wifi_msisdn_page layout to typed fields. Callers either
 * inflate the layout with one of the two inflate methods or pass an existing view tree to bind.
 * Both routes end in bind, which looks up each required child by ID and builds the instance
 * through the private constructor. If any required view is absent, bind throws instead of
 * returning a partly filled object, so every public field is non-null once an instance exists.
 */
package kz.talrevia.authorization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * All fields are final and set once in the constructor, which only bind calls, so an instance
 * never changes which views it points to.
 */
public final class FragmentAuthWifiMsisdnPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton wifiAuthMsisdnPageActionButton;

  @NonNull
  public final ConstraintLayout wifiAuthMsisdnPageContentCl;

  @NonNull
  public final TextView wifiAuthMsisdnPageMsisdnLabel;

  @NonNull
  public final TextView wifiAuthMsisdnPageNumberPrefix;

  @NonNull
  public final EditText wifiAuthMsisdnPagePhone;

  @NonNull
  public final ConstraintLayout wifiAuthMsisdnPagePhoneCl;

  /**
   * Holds the binding of the included progress-bar layout rather than a raw View, so callers reach
   * that layout's inner views through this nested object.
   */
  @NonNull
  public final LayoutCustomProgressBarBinding wifiAuthMsisdnPageProgressBar;

  @NonNull
  public final Toolbar wifiAuthMsisdnPageToolbar;

  @NonNull
  public final ImageButton wifiAuthMsisdnPageToolbarRightButton;

  @NonNull
  public final TextView wifiAuthMsisdnPageToolbarTitle;

  /**
   * Private so that the only way to get an instance is through bind, which checks every argument
   * for null first.
   */
  private FragmentAuthWifiMsisdnPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton wifiAuthMsisdnPageActionButton,
      @NonNull ConstraintLayout wifiAuthMsisdnPageContentCl,
      @NonNull TextView wifiAuthMsisdnPageMsisdnLabel,
      @NonNull TextView wifiAuthMsisdnPageNumberPrefix, @NonNull EditText wifiAuthMsisdnPagePhone,
      @NonNull ConstraintLayout wifiAuthMsisdnPagePhoneCl,
      @NonNull LayoutCustomProgressBarBinding wifiAuthMsisdnPageProgressBar,
      @NonNull Toolbar wifiAuthMsisdnPageToolbar,
      @NonNull ImageButton wifiAuthMsisdnPageToolbarRightButton,
      @NonNull TextView wifiAuthMsisdnPageToolbarTitle) {
    this.rootView = rootView;
    this.wifiAuthMsisdnPageActionButton = wifiAuthMsisdnPageActionButton;
    this.wifiAuthMsisdnPageContentCl = wifiAuthMsisdnPageContentCl;
    this.wifiAuthMsisdnPageMsisdnLabel = wifiAuthMsisdnPageMsisdnLabel;
    this.wifiAuthMsisdnPageNumberPrefix = wifiAuthMsisdnPageNumberPrefix;
    this.wifiAuthMsisdnPagePhone = wifiAuthMsisdnPagePhone;
    this.wifiAuthMsisdnPagePhoneCl = wifiAuthMsisdnPagePhoneCl;
    this.wifiAuthMsisdnPageProgressBar = wifiAuthMsisdnPageProgressBar;
    this.wifiAuthMsisdnPageToolbar = wifiAuthMsisdnPageToolbar;
    this.wifiAuthMsisdnPageToolbarRightButton = wifiAuthMsisdnPageToolbarRightButton;
    this.wifiAuthMsisdnPageToolbarTitle = wifiAuthMsisdnPageToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentAuthWifiMsisdnPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthWifiMsisdnPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that inflate returns the layout's own root rather than the
    // parent. The parent is still passed so that the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_auth_wifi_msisdn_page, parent, false);
    // Attaching by hand keeps the returned binding rooted at the layout itself. If attachToParent
    // is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthWifiMsisdnPageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // missing view, which the error message below reports.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only that one is
      // reported even if several are missing. For example, with no phone field the first four
      // lookups succeed, id becomes R.id.wifi_auth_msisdn_page_phone, and the block breaks there.
      id = R.id.wifi_auth_msisdn_page_action_button;
      AppCompatButton wifiAuthMsisdnPageActionButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageActionButton == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_content_cl;
      ConstraintLayout wifiAuthMsisdnPageContentCl = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageContentCl == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_msisdn_label;
      TextView wifiAuthMsisdnPageMsisdnLabel = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageMsisdnLabel == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_number_prefix;
      TextView wifiAuthMsisdnPageNumberPrefix = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageNumberPrefix == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_phone;
      EditText wifiAuthMsisdnPagePhone = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPagePhone == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_phone_cl;
      ConstraintLayout wifiAuthMsisdnPagePhoneCl = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPagePhoneCl == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_progress_bar;
      // Found as a plain View because this ID marks an included layout; it is then wrapped by that
      // layout's own bind method.
      View wifiAuthMsisdnPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageProgressBar == null) {
        break missingId;
      }
      LayoutCustomProgressBarBinding binding_wifiAuthMsisdnPageProgressBar = LayoutCustomProgressBarBinding.bind(wifiAuthMsisdnPageProgressBar);

      id = R.id.wifi_auth_msisdn_page_toolbar;
      Toolbar wifiAuthMsisdnPageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageToolbar == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_toolbar_right_button;
      ImageButton wifiAuthMsisdnPageToolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageToolbarRightButton == null) {
        break missingId;
      }

      id = R.id.wifi_auth_msisdn_page_toolbar_title;
      TextView wifiAuthMsisdnPageToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiAuthMsisdnPageToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAuthWifiMsisdnPageBinding((ConstraintLayout) rootView,
          wifiAuthMsisdnPageActionButton, wifiAuthMsisdnPageContentCl, wifiAuthMsisdnPageMsisdnLabel,
          wifiAuthMsisdnPageNumberPrefix, wifiAuthMsisdnPagePhone, wifiAuthMsisdnPagePhoneCl,
          binding_wifiAuthMsisdnPageProgressBar, wifiAuthMsisdnPageToolbar,
          wifiAuthMsisdnPageToolbarRightButton, wifiAuthMsisdnPageToolbarTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // failure names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
