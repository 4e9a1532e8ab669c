/*
 * Wraps a tariff card: a ConstraintLayout root with seven text views and one ImageView,
 * itemTariffMoreInfoButton, all exposed as final fields. Both inflate overloads lead into bind,
 * which looks up the eight views one after another in the listed order. bind constructs the
 * binding only if every lookup succeeds. The id variable carries the current lookup out of the
 * labeled block, so the thrown message names exactly one view: the first missing one.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

public final class ItemTariffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTariffCallsExt;

  @NonNull
  public final TextView itemTariffCallsSize;

  @NonNull
  public final TextView itemTariffInternetExt;

  @NonNull
  public final TextView itemTariffInternetSize;

  @NonNull
  public final ImageView itemTariffMoreInfoButton;

  @NonNull
  public final TextView itemTariffName;

  @NonNull
  public final TextView itemTariffPrice;

  @NonNull
  public final TextView itemTariffPriceDividedByPeriod;

  /**
   * The constructor is private, so instances only come from bind, which passes all eight views
   * non-null.
   */
  private ItemTariffBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTariffCallsExt, @NonNull TextView itemTariffCallsSize,
      @NonNull TextView itemTariffInternetExt, @NonNull TextView itemTariffInternetSize,
      @NonNull ImageView itemTariffMoreInfoButton, @NonNull TextView itemTariffName,
      @NonNull TextView itemTariffPrice, @NonNull TextView itemTariffPriceDividedByPeriod) {
    this.rootView = rootView;
    this.itemTariffCallsExt = itemTariffCallsExt;
    this.itemTariffCallsSize = itemTariffCallsSize;
    this.itemTariffInternetExt = itemTariffInternetExt;
    this.itemTariffInternetSize = itemTariffInternetSize;
    this.itemTariffMoreInfoButton = itemTariffMoreInfoButton;
    this.itemTariffName = itemTariffName;
    this.itemTariffPrice = itemTariffPrice;
    this.itemTariffPriceDividedByPeriod = itemTariffPriceDividedByPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // addView call below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tariff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_tariff_calls_ext;
      TextView itemTariffCallsExt = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffCallsExt == null) {
        break missingId;
      }

      id = R.id.item_tariff_calls_size;
      TextView itemTariffCallsSize = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffCallsSize == null) {
        break missingId;
      }

      id = R.id.item_tariff_internet_ext;
      TextView itemTariffInternetExt = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffInternetExt == null) {
        break missingId;
      }

      id = R.id.item_tariff_internet_size;
      TextView itemTariffInternetSize = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffInternetSize == null) {
        break missingId;
      }

      // This is the only lookup that does not return a TextView. Because findChildViewById is
      // generic, a view of another type under this id fails the assignment with a
      // ClassCastException rather than the missing-view message.
      id = R.id.item_tariff_more_info_button;
      ImageView itemTariffMoreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.item_tariff_name;
      TextView itemTariffName = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffName == null) {
        break missingId;
      }

      id = R.id.item_tariff_price;
      TextView itemTariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffPrice == null) {
        break missingId;
      }

      id = R.id.item_tariff_price_divided_by_period;
      TextView itemTariffPriceDividedByPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemTariffPriceDividedByPeriod == null) {
        break missingId;
      }

      return new ItemTariffBinding((ConstraintLayout) rootView, itemTariffCallsExt,
          itemTariffCallsSize, itemTariffInternetExt, itemTariffInternetSize,
          itemTariffMoreInfoButton, itemTariffName, itemTariffPrice,
          itemTariffPriceDividedByPeriod);
    }
    // Suppose the five views up to and including the more-info button exist but item_tariff_name
    // does not. Then id equals R.id.item_tariff_name here, price and price divided by period are
    // never searched, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
