/*
 * Holds typed references to the views of the MNP cart layout, so callers reach them without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or calls bind on a view that is already inflated. bind resolves every
 * required child by id, in field order, and passes them to the private constructor. That
 * constructor stores them in final fields and exposes the root through getRoot. If the root is not
 * a ConstraintLayout, or any of the sixteen listed child views is absent, the failure happens in
 * bind rather than later, when a field is first used.
 */
package kz.zalvafen.mnp.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.core.ui.view.BannerWrapper;
import kz.zalvafen.core.ui.view.InputField;
import kz.zalvafen.mnp.impl.R;

public final class FragmentMnpCartBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout. It is kept private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentCartPhoneNumberLabel;

  @NonNull
  public final TextView fragmentCartPhoneNumberText;

  @NonNull
  public final InputField fragmentMnpCartContactPhoneInputField;

  /**
   * This is not a raw view. The view found under the loading id is wrapped in its own binding, so
   * its children are reached through that object's fields.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentMnpCartLoading;

  @NonNull
  public final AppCompatButton fragmentMnpCartPageOkButton;

  @NonNull
  public final TextView fragmentMnpCartPortingPrice;

  @NonNull
  public final TextView fragmentMnpCartPortingPriceLabel;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once, so toggling this one field changes several views together.
   */
  @NonNull
  public final Group fragmentMnpCartPriceGroup;

  /**
   * The delivery, SIM type and tariff entries are typed as BannerWrapper, not as plain buttons, so
   * any click or content handling goes through that view's API.
   */
  @NonNull
  public final BannerWrapper fragmentMnpCartSelectDeliveryOptionButton;

  @NonNull
  public final BannerWrapper fragmentMnpCartSelectSimTypeButton;

  @NonNull
  public final BannerWrapper fragmentMnpCartSelectTariffButton;

  @NonNull
  public final TextView fragmentMnpCartTariffPrice;

  @NonNull
  public final TextView fragmentMnpCartTariffPriceLabel;

  @NonNull
  public final MaterialToolbar fragmentMnpCartTopAppBar;

  @NonNull
  public final TextView fragmentMnpCartTotalPrice;

  @NonNull
  public final TextView fragmentMnpCartTotalPriceLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself only stores the values and does no checks.
   */
  private FragmentMnpCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCartPhoneNumberLabel, @NonNull TextView fragmentCartPhoneNumberText,
      @NonNull InputField fragmentMnpCartContactPhoneInputField,
      @NonNull LoadingForegroundBinding fragmentMnpCartLoading,
      @NonNull AppCompatButton fragmentMnpCartPageOkButton,
      @NonNull TextView fragmentMnpCartPortingPrice,
      @NonNull TextView fragmentMnpCartPortingPriceLabel, @NonNull Group fragmentMnpCartPriceGroup,
      @NonNull BannerWrapper fragmentMnpCartSelectDeliveryOptionButton,
      @NonNull BannerWrapper fragmentMnpCartSelectSimTypeButton,
      @NonNull BannerWrapper fragmentMnpCartSelectTariffButton,
      @NonNull TextView fragmentMnpCartTariffPrice, @NonNull TextView fragmentMnpCartTariffPriceLabel,
      @NonNull MaterialToolbar fragmentMnpCartTopAppBar, @NonNull TextView fragmentMnpCartTotalPrice,
      @NonNull TextView fragmentMnpCartTotalPriceLabel) {
    this.rootView = rootView;
    this.fragmentCartPhoneNumberLabel = fragmentCartPhoneNumberLabel;
    this.fragmentCartPhoneNumberText = fragmentCartPhoneNumberText;
    this.fragmentMnpCartContactPhoneInputField = fragmentMnpCartContactPhoneInputField;
    this.fragmentMnpCartLoading = fragmentMnpCartLoading;
    this.fragmentMnpCartPageOkButton = fragmentMnpCartPageOkButton;
    this.fragmentMnpCartPortingPrice = fragmentMnpCartPortingPrice;
    this.fragmentMnpCartPortingPriceLabel = fragmentMnpCartPortingPriceLabel;
    this.fragmentMnpCartPriceGroup = fragmentMnpCartPriceGroup;
    this.fragmentMnpCartSelectDeliveryOptionButton = fragmentMnpCartSelectDeliveryOptionButton;
    this.fragmentMnpCartSelectSimTypeButton = fragmentMnpCartSelectSimTypeButton;
    this.fragmentMnpCartSelectTariffButton = fragmentMnpCartSelectTariffButton;
    this.fragmentMnpCartTariffPrice = fragmentMnpCartTariffPrice;
    this.fragmentMnpCartTariffPriceLabel = fragmentMnpCartTariffPriceLabel;
    this.fragmentMnpCartTopAppBar = fragmentMnpCartTopAppBar;
    this.fragmentMnpCartTotalPrice = fragmentMnpCartTotalPrice;
    this.fragmentMnpCartTotalPriceLabel = fragmentMnpCartTotalPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes therefore get no parent LayoutParams,
   * and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentMnpCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMnpCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This way inflate returns the layout's own root rather
    // than the parent, which is what bind needs. The parent, when given, is still used to build
    // the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mnp_cart, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children one by one. The first absent child ends the search, so later ids are
   * never checked. Example: if fragment_mnp_cart_porting_price is absent, the phone label, phone
   * text, input field, loading view and OK button are found first. The block is then left with id
   * holding the porting price id.
   */
  @NonNull
  public static FragmentMnpCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    // The labeled block lets each null check exit with a plain break instead of deep nesting.
    // Every found view stays in scope for the constructor call at the block's end.
    missingId: {
      id = R.id.fragment_cart_phone_number_label;
      TextView fragmentCartPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.fragment_cart_phone_number_text;
      TextView fragmentCartPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_contact_phone_input_field;
      InputField fragmentMnpCartContactPhoneInputField = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartContactPhoneInputField == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_loading;
      // Looked up as a plain View because only its children matter here. The nested bind on the
      // next line gives typed access to those children.
      View fragmentMnpCartLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartLoading == null) {
        break missingId;
      }
      LoadingForegroundBinding binding_fragmentMnpCartLoading = LoadingForegroundBinding.bind(fragmentMnpCartLoading);

      id = R.id.fragment_mnp_cart_page_ok_button;
      AppCompatButton fragmentMnpCartPageOkButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartPageOkButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_porting_price;
      TextView fragmentMnpCartPortingPrice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartPortingPrice == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_porting_price_label;
      TextView fragmentMnpCartPortingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartPortingPriceLabel == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_price_group;
      Group fragmentMnpCartPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartPriceGroup == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_select_delivery_option_button;
      BannerWrapper fragmentMnpCartSelectDeliveryOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartSelectDeliveryOptionButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_select_sim_type_button;
      BannerWrapper fragmentMnpCartSelectSimTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartSelectSimTypeButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_select_tariff_button;
      BannerWrapper fragmentMnpCartSelectTariffButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartSelectTariffButton == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_tariff_price;
      TextView fragmentMnpCartTariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartTariffPrice == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_tariff_price_label;
      TextView fragmentMnpCartTariffPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartTariffPriceLabel == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_topAppBar;
      MaterialToolbar fragmentMnpCartTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartTopAppBar == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_total_price;
      TextView fragmentMnpCartTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartTotalPrice == null) {
        break missingId;
      }

      id = R.id.fragment_mnp_cart_total_price_label;
      TextView fragmentMnpCartTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMnpCartTotalPriceLabel == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new FragmentMnpCartBinding((ConstraintLayout) rootView, fragmentCartPhoneNumberLabel,
          fragmentCartPhoneNumberText, fragmentMnpCartContactPhoneInputField,
          binding_fragmentMnpCartLoading, fragmentMnpCartPageOkButton, fragmentMnpCartPortingPrice,
          fragmentMnpCartPortingPriceLabel, fragmentMnpCartPriceGroup,
          fragmentMnpCartSelectDeliveryOptionButton, fragmentMnpCartSelectSimTypeButton,
          fragmentMnpCartSelectTariffButton, fragmentMnpCartTariffPrice,
          fragmentMnpCartTariffPriceLabel, fragmentMnpCartTopAppBar, fragmentMnpCartTotalPrice,
          fragmentMnpCartTotalPriceLabel);
    }
    // id still holds the value assigned just before the failing check. getResourceName turns it
    // into the package:id/name form, so the message names the absent view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // absent view in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
