/*
 * Binds the item_product layout: a ConstraintLayout root holding a RecyclerView, a nested
 * ConstraintLayout, an image, a title, a LinearLayout for prices, three price TextViews and a
 * Badge. Both inflate overloads funnel into bind. bind looks up all nine views by id in the order
 * of its checks and calls the private constructor only when none is missing, so every public field
 * is non-null on an instance. The RecyclerView is only referenced here; this class sets no adapter
 * or layout manager on it.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.core.ui.view.badge.Badge;
import kz.zalvafen.eshop.R;

@SuppressWarnings("CheckResult")
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.item_product_badges and checked first in bind.
   */
  @NonNull
  public final RecyclerView itemProductBadges;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout, found by id like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout itemProductDetails;

  @NonNull
  public final ImageView itemProductImage;

  @NonNull
  public final TextView itemProductPriceForCredit;

  /**
   * Held as a Badge, not a TextView, so the view under R.id.item_product_price_for_credit_text
   * must be a Badge or bind throws ClassCastException.
   */
  @NonNull
  public final Badge itemProductPriceForCreditText;

  @NonNull
  public final LinearLayout itemProductPriceLayout;

  @NonNull
  public final TextView itemProductPriceWithDiscount;

  @NonNull
  public final TextView itemProductPriceWithoutDiscount;

  @NonNull
  public final TextView itemProductTitle;

  /**
   * Takes the root plus nine children in the same order as the fields; only bind calls it.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemProductBadges, @NonNull ConstraintLayout itemProductDetails,
      @NonNull ImageView itemProductImage, @NonNull TextView itemProductPriceForCredit,
      @NonNull Badge itemProductPriceForCreditText, @NonNull LinearLayout itemProductPriceLayout,
      @NonNull TextView itemProductPriceWithDiscount,
      @NonNull TextView itemProductPriceWithoutDiscount, @NonNull TextView itemProductTitle) {
    this.rootView = rootView;
    this.itemProductBadges = itemProductBadges;
    this.itemProductDetails = itemProductDetails;
    this.itemProductImage = itemProductImage;
    this.itemProductPriceForCredit = itemProductPriceForCredit;
    this.itemProductPriceForCreditText = itemProductPriceForCreditText;
    this.itemProductPriceLayout = itemProductPriceLayout;
    this.itemProductPriceWithDiscount = itemProductPriceWithDiscount;
    this.itemProductPriceWithoutDiscount = itemProductPriceWithoutDiscount;
    this.itemProductTitle = itemProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching, when asked, goes through addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Checks run in this order: badges, details, image, credit price, credit text, price layout,
      // discounted price, undiscounted price, title. For example, with the first five found and
      // the price layout missing, the break leaves id at R.id.item_product_price_layout and the
      // last three are never looked up.
      id = R.id.item_product_badges;
      RecyclerView itemProductBadges = ViewBindings.findChildViewById(rootView, id);
      if (itemProductBadges == null) {
        break missingId;
      }

      id = R.id.item_product_details;
      ConstraintLayout itemProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemProductDetails == null) {
        break missingId;
      }

      id = R.id.item_product_image;
      ImageView itemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImage == null) {
        break missingId;
      }

      id = R.id.item_product_price_for_credit;
      TextView itemProductPriceForCredit = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPriceForCredit == null) {
        break missingId;
      }

      id = R.id.item_product_price_for_credit_text;
      Badge itemProductPriceForCreditText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPriceForCreditText == null) {
        break missingId;
      }

      id = R.id.item_product_price_layout;
      LinearLayout itemProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPriceLayout == null) {
        break missingId;
      }

      id = R.id.item_product_price_with_discount;
      TextView itemProductPriceWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPriceWithDiscount == null) {
        break missingId;
      }

      id = R.id.item_product_price_without_discount;
      TextView itemProductPriceWithoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemProductPriceWithoutDiscount == null) {
        break missingId;
      }

      id = R.id.item_product_title;
      TextView itemProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ItemProductBinding((ConstraintLayout) rootView, itemProductBadges,
          itemProductDetails, itemProductImage, itemProductPriceForCredit,
          itemProductPriceForCreditText, itemProductPriceLayout, itemProductPriceWithDiscount,
          itemProductPriceWithoutDiscount, itemProductTitle);
    }
    // Turns the id kept from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
