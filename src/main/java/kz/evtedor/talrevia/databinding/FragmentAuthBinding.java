/*
 * Turns an inflated fragment_auth tree into one object that holds typed references to its
 * RelativeLayout root and to twenty-five views found under it. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass it to bind. bind can also be called
 * directly on a tree inflated elsewhere. bind searches for the views one by one in a fixed order,
 * stops at the first one that is absent and throws an exception naming that id, so a binding
 * exists only when every field could be filled.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrevo.core_application.presentation.ui.widget.editText.MaskEditText;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.HeaderView;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast to RelativeLayout. It is private, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDevice;

  @NonNull
  public final ImageView arrowHelpIv;

  @NonNull
  public final ImageView arrowLanguageIv;

  @NonNull
  public final ImageView arrowMapsIv;

  @NonNull
  public final ImageView arrowNumberIssueIv;

  @NonNull
  public final ImageView arrowShopIv;

  @NonNull
  public final LinearLayout authPhoneViewGroup;

  @NonNull
  public final ImageView buyDeviceIv;

  @NonNull
  public final RelativeLayout buyDeviceView;

  @NonNull
  public final TextView continueBv;

  @NonNull
  public final TextView enterByPassword;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout helpView;

  @NonNull
  public final ImageView iconHelpIv;

  @NonNull
  public final ImageView iconLanguageIv;

  @NonNull
  public final ImageView iconNumberIssueIv;

  @NonNull
  public final ImageView iconShopIv;

  @NonNull
  public final RelativeLayout issueNumberView;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final RelativeLayout languageView;

  @NonNull
  public final ImageView mapPinIv;

  @NonNull
  public final RelativeLayout officeAndMapView;

  @NonNull
  public final TextView officesTextView;

  @NonNull
  public final MaskEditText phoneNumberEv;

  @NonNull
  public final RelativeLayout shopView;

  /**
   * Private, so an instance can only come from bind, which calls this only after every lookup
   * returned a non-null view. The arguments are stored as given, with no checks of their own.
   */
  private FragmentAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDevice,
      @NonNull ImageView arrowHelpIv, @NonNull ImageView arrowLanguageIv,
      @NonNull ImageView arrowMapsIv, @NonNull ImageView arrowNumberIssueIv,
      @NonNull ImageView arrowShopIv, @NonNull LinearLayout authPhoneViewGroup,
      @NonNull ImageView buyDeviceIv, @NonNull RelativeLayout buyDeviceView,
      @NonNull TextView continueBv, @NonNull TextView enterByPassword,
      @NonNull HeaderView headerView, @NonNull RelativeLayout helpView,
      @NonNull ImageView iconHelpIv, @NonNull ImageView iconLanguageIv,
      @NonNull ImageView iconNumberIssueIv, @NonNull ImageView iconShopIv,
      @NonNull RelativeLayout issueNumberView, @NonNull TextView languageTv,
      @NonNull RelativeLayout languageView, @NonNull ImageView mapPinIv,
      @NonNull RelativeLayout officeAndMapView, @NonNull TextView officesTextView,
      @NonNull MaskEditText phoneNumberEv, @NonNull RelativeLayout shopView) {
    this.rootView = rootView;
    this.arrowDevice = arrowDevice;
    this.arrowHelpIv = arrowHelpIv;
    this.arrowLanguageIv = arrowLanguageIv;
    this.arrowMapsIv = arrowMapsIv;
    this.arrowNumberIssueIv = arrowNumberIssueIv;
    this.arrowShopIv = arrowShopIv;
    this.authPhoneViewGroup = authPhoneViewGroup;
    this.buyDeviceIv = buyDeviceIv;
    this.buyDeviceView = buyDeviceView;
    this.continueBv = continueBv;
    this.enterByPassword = enterByPassword;
    this.headerView = headerView;
    this.helpView = helpView;
    this.iconHelpIv = iconHelpIv;
    this.iconLanguageIv = iconLanguageIv;
    this.iconNumberIssueIv = iconNumberIssueIv;
    this.iconShopIv = iconShopIv;
    this.issueNumberView = issueNumberView;
    this.languageTv = languageTv;
    this.languageView = languageView;
    this.mapPinIv = mapPinIv;
    this.officeAndMapView = officeAndMapView;
    this.officesTextView = officesTextView;
    this.phoneNumberEv = phoneNumberEv;
    this.shopView = shopView;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the inflated root gets no layout params from a
   * container and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root for bind to
    // search. parent is still passed so that the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    // Attachment happens here instead, appending the root as parent's last child. A true
    // attachToParent therefore needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and bind throws, the root has already been added to parent
    // before the exception leaves this method.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, for example one a fragment has already
   * inflated, and does no inflation itself.
   */
  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block, skipping the constructor call and landing on
    // the error path with id still set to the lookup that failed.
    missingId: {
      // The order of lookups decides what is reported. If arrowDevice is found but arrowHelpIv is
      // not, the break leaves id equal to R.id.arrowHelpIv, and no later view is searched.
      id = R.id.arrowDevice;
      // findChildViewById searches the views below rootView for this id and returns null when none
      // matches. The result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      ImageView arrowDevice = ViewBindings.findChildViewById(rootView, id);
      if (arrowDevice == null) {
        break missingId;
      }

      id = R.id.arrowHelpIv;
      ImageView arrowHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowHelpIv == null) {
        break missingId;
      }

      id = R.id.arrowLanguageIv;
      ImageView arrowLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowLanguageIv == null) {
        break missingId;
      }

      id = R.id.arrowMapsIv;
      ImageView arrowMapsIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowMapsIv == null) {
        break missingId;
      }

      id = R.id.arrowNumberIssueIv;
      ImageView arrowNumberIssueIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowNumberIssueIv == null) {
        break missingId;
      }

      id = R.id.arrowShopIv;
      ImageView arrowShopIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowShopIv == null) {
        break missingId;
      }

      id = R.id.authPhoneViewGroup;
      LinearLayout authPhoneViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (authPhoneViewGroup == null) {
        break missingId;
      }

      id = R.id.buyDeviceIv;
      ImageView buyDeviceIv = ViewBindings.findChildViewById(rootView, id);
      if (buyDeviceIv == null) {
        break missingId;
      }

      id = R.id.buyDeviceView;
      RelativeLayout buyDeviceView = ViewBindings.findChildViewById(rootView, id);
      if (buyDeviceView == null) {
        break missingId;
      }

      id = R.id.continueBv;
      TextView continueBv = ViewBindings.findChildViewById(rootView, id);
      if (continueBv == null) {
        break missingId;
      }

      id = R.id.enterByPassword;
      TextView enterByPassword = ViewBindings.findChildViewById(rootView, id);
      if (enterByPassword == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.helpView;
      RelativeLayout helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.iconHelpIv;
      ImageView iconHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (iconHelpIv == null) {
        break missingId;
      }

      id = R.id.iconLanguageIv;
      ImageView iconLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (iconLanguageIv == null) {
        break missingId;
      }

      id = R.id.iconNumberIssueIv;
      ImageView iconNumberIssueIv = ViewBindings.findChildViewById(rootView, id);
      if (iconNumberIssueIv == null) {
        break missingId;
      }

      id = R.id.iconShopIv;
      ImageView iconShopIv = ViewBindings.findChildViewById(rootView, id);
      if (iconShopIv == null) {
        break missingId;
      }

      id = R.id.issueNumberView;
      RelativeLayout issueNumberView = ViewBindings.findChildViewById(rootView, id);
      if (issueNumberView == null) {
        break missingId;
      }

      id = R.id.languageTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.languageView;
      RelativeLayout languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.mapPinIv;
      ImageView mapPinIv = ViewBindings.findChildViewById(rootView, id);
      if (mapPinIv == null) {
        break missingId;
      }

      id = R.id.officeAndMapView;
      RelativeLayout officeAndMapView = ViewBindings.findChildViewById(rootView, id);
      if (officeAndMapView == null) {
        break missingId;
      }

      id = R.id.officesTextView;
      TextView officesTextView = ViewBindings.findChildViewById(rootView, id);
      if (officesTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEv;
      MaskEditText phoneNumberEv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEv == null) {
        break missingId;
      }

      id = R.id.shopView;
      RelativeLayout shopView = ViewBindings.findChildViewById(rootView, id);
      if (shopView == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast of rootView to RelativeLayout
      // comes last, so a root of another type throws ClassCastException only once every child view
      // has been found.
      return new FragmentAuthBinding((RelativeLayout) rootView, arrowDevice, arrowHelpIv,
          arrowLanguageIv, arrowMapsIv, arrowNumberIssueIv, arrowShopIv, authPhoneViewGroup,
          buyDeviceIv, buyDeviceView, continueBv, enterByPassword, headerView, helpView, iconHelpIv,
          iconLanguageIv, iconNumberIssueIv, iconShopIv, issueNumberView, languageTv, languageView,
          mapPinIv, officeAndMapView, officesTextView, phoneNumberEv, shopView);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form so the message is readable, and it throws Resources.NotFoundException itself if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's NonNull contract: a caller never receives a binding with a missing
    // field, and the message names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
