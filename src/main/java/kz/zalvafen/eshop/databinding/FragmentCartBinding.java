/*
 * Wraps the fragment_cart layout in an object with typed final fields for its toolbar, OK button,
 * product image, three text views and three BannerWrapper views. The fragment_cart_loading child
 * is not stored as a plain view: it is handed to LoadingForegroundBinding.bind, and the resulting
 * nested holder is kept instead. The inflate overloads inflate the layout and pass it to bind.
 * bind checks the ten ids in order and throws for the first one it cannot find.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import kz.zalvafen.core.ui.view.BannerWrapper;
import kz.zalvafen.eshop.R;

/**
 * Instances come only from bind through the private constructor, so each one holds every view the
 * layout requires.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder for the included loading layout, so its own child views are reached through
   * this field rather than through this class.
   */
  @NonNull
  public final LoadingForegroundBinding fragmentCartLoading;

  @NonNull
  public final AppCompatButton fragmentCartPageOkButton;

  @NonNull
  public final ImageView fragmentCartProductImage;

  @NonNull
  public final TextView fragmentCartProductName;

  @NonNull
  public final TextView fragmentCartProductPrice;

  @NonNull
  public final TextView fragmentCartProductPriceText;

  @NonNull
  public final BannerWrapper fragmentCartProductSelectDeliveryOptionButton;

  @NonNull
  public final BannerWrapper fragmentCartProductSelectPaymentButton;

  @NonNull
  public final BannerWrapper fragmentCartProductSelectTariffButton;

  @NonNull
  public final MaterialToolbar fragmentCartTopAppBar;

  /**
   * Assigns the values bind has already found; the constructor itself performs no null checks.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingForegroundBinding fragmentCartLoading,
      @NonNull AppCompatButton fragmentCartPageOkButton,
      @NonNull ImageView fragmentCartProductImage, @NonNull TextView fragmentCartProductName,
      @NonNull TextView fragmentCartProductPrice, @NonNull TextView fragmentCartProductPriceText,
      @NonNull BannerWrapper fragmentCartProductSelectDeliveryOptionButton,
      @NonNull BannerWrapper fragmentCartProductSelectPaymentButton,
      @NonNull BannerWrapper fragmentCartProductSelectTariffButton,
      @NonNull MaterialToolbar fragmentCartTopAppBar) {
    this.rootView = rootView;
    this.fragmentCartLoading = fragmentCartLoading;
    this.fragmentCartPageOkButton = fragmentCartPageOkButton;
    this.fragmentCartProductImage = fragmentCartProductImage;
    this.fragmentCartProductName = fragmentCartProductName;
    this.fragmentCartProductPrice = fragmentCartProductPrice;
    this.fragmentCartProductPriceText = fragmentCartProductPriceText;
    this.fragmentCartProductSelectDeliveryOptionButton = fragmentCartProductSelectDeliveryOptionButton;
    this.fragmentCartProductSelectPaymentButton = fragmentCartProductSelectPaymentButton;
    this.fragmentCartProductSelectTariffButton = fragmentCartProductSelectTariffButton;
    this.fragmentCartTopAppBar = fragmentCartTopAppBar;
  }

  /**
   * Returns the same object bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its layout_ attributes and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params. attachToParent is honoured by the
    // explicit addView below, which keeps one path into bind.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the root is attached before bind
      // looks anything up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path. Falling
    // through to the code after the block therefore always means that some id was not found.
    missingId: {
      id = R.id.fragment_cart_loading;
      // The loading child is fetched as a plain View because it is converted into its own holder
      // on the next step rather than stored directly.
      View fragmentCartLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartLoading == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Whatever
      // checks it makes on the included layout's children happen before the remaining cart
      // lookups.
      LoadingForegroundBinding binding_fragmentCartLoading = LoadingForegroundBinding.bind(fragmentCartLoading);

      id = R.id.fragment_cart_page_ok_button;
      // Lookups continue in field order. If the loading view is present but this button is
      // missing, the nested holder built just above is dropped and the error names the OK button's
      // id.
      AppCompatButton fragmentCartPageOkButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartPageOkButton == null) {
        break missingId;
      }

      id = R.id.fragment_cart_product_image;
      ImageView fragmentCartProductImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartProductImage == null) {
        break missingId;
      }

      id = R.id.fragment_cart_product_name;
      TextView fragmentCartProductName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartProductName == null) {
        break missingId;
      }

      id = R.id.fragment_cart_product_price;
      TextView fragmentCartProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartProductPrice == null) {
        break missingId;
      }

      id = R.id.fragment_cart_product_price_text;
      TextView fragmentCartProductPriceText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartProductPriceText == null) {
        break missingId;
      }

      id = R.id.fragment_cart_product_select_delivery_option_button;
      BannerWrapper fragmentCartProductSelectDeliveryOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartProductSelectDeliveryOptionButton == null) {
        break missingId;
      }

      id = R.id.fragment_cart_product_select_payment_button;
      BannerWrapper fragmentCartProductSelectPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartProductSelectPaymentButton == null) {
        break missingId;
      }

      id = R.id.fragment_cart_product_select_tariff_button;
      BannerWrapper fragmentCartProductSelectTariffButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartProductSelectTariffButton == null) {
        break missingId;
      }

      id = R.id.fragment_cart_topAppBar;
      MaterialToolbar fragmentCartTopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCartTopAppBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another View type raises ClassCastException here even
      // after all ten lookups pass.
      return new FragmentCartBinding((ConstraintLayout) rootView, binding_fragmentCartLoading,
          fragmentCartPageOkButton, fragmentCartProductImage, fragmentCartProductName,
          fragmentCartProductPrice, fragmentCartProductPriceText,
          fragmentCartProductSelectDeliveryOptionButton, fragmentCartProductSelectPaymentButton,
          fragmentCartProductSelectTariffButton, fragmentCartTopAppBar);
    }
    // id holds the value set before the lookup that failed, and getResourceName expands it to the
    // package:type/entry form, for example ending in id/fragment_cart_topAppBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
