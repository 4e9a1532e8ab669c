/*
 * Gives typed handles to the five TextViews of the my_tariff_page_info_block layout, all below one
 * LinearLayout root. Both inflate overloads feed bind, which can also be called on a root that was
 * inflated elsewhere. bind checks the five ids in a fixed order and throws on the first one
 * absent. A binding holds only view references and no data, so filling in the name, price,
 * currency, period and status is left to the caller.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.my_tariff_page_info_block.
 */
public final class MyTariffPageInfoBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myTariffPageInfoBlockTariffName;

  /**
   * Amount and currency are two separate views, so a caller sets the number and the currency text
   * independently of each other.
   */
  @NonNull
  public final TextView myTariffPageInfoBlockTariffPriceAmount;

  @NonNull
  public final TextView myTariffPageInfoBlockTariffPriceCurrency;

  @NonNull
  public final TextView myTariffPageInfoBlockTariffPeriod;

  @NonNull
  public final TextView myTariffPageInfoBlockTariffStatus;

  /**
   * Private so that only bind creates instances, which guarantees every field is non-null whenever
   * a binding exists.
   */
  private MyTariffPageInfoBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView myTariffPageInfoBlockTariffName, @NonNull TextView myTariffPageInfoBlockTariffPriceAmount, @NonNull TextView myTariffPageInfoBlockTariffPriceCurrency, @NonNull TextView myTariffPageInfoBlockTariffPeriod, @NonNull TextView myTariffPageInfoBlockTariffStatus) {
    this.rootView = rootView;
    this.myTariffPageInfoBlockTariffName = myTariffPageInfoBlockTariffName;
    this.myTariffPageInfoBlockTariffPriceAmount = myTariffPageInfoBlockTariffPriceAmount;
    this.myTariffPageInfoBlockTariffPriceCurrency = myTariffPageInfoBlockTariffPriceCurrency;
    this.myTariffPageInfoBlockTariffPeriod = myTariffPageInfoBlockTariffPeriod;
    this.myTariffPageInfoBlockTariffStatus = myTariffPageInfoBlockTariffStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffPageInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTariffPageInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Passing false there makes inflate return the
    // new root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.my_tariff_page_info_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTariffPageInfoBlockBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited with break instead of throwing inline, so that one shared throw at the
    // end builds the message from whichever id was assigned last.
    missingId: {
      id = R.id.myTariffPageInfoBlockTariffName;
      TextView myTariffPageInfoBlockTariffName = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageInfoBlockTariffName == null) {
        break missingId;
      }

      id = R.id.myTariffPageInfoBlockTariffPriceAmount;
      TextView myTariffPageInfoBlockTariffPriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageInfoBlockTariffPriceAmount == null) {
        break missingId;
      }

      id = R.id.myTariffPageInfoBlockTariffPriceCurrency;
      TextView myTariffPageInfoBlockTariffPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageInfoBlockTariffPriceCurrency == null) {
        break missingId;
      }

      id = R.id.myTariffPageInfoBlockTariffPeriod;
      TextView myTariffPageInfoBlockTariffPeriod = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageInfoBlockTariffPeriod == null) {
        break missingId;
      }

      // Status is checked last, so its absence is reported only when the other four views are
      // present.
      id = R.id.myTariffPageInfoBlockTariffStatus;
      TextView myTariffPageInfoBlockTariffStatus = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPageInfoBlockTariffStatus == null) {
        break missingId;
      }

      return new MyTariffPageInfoBlockBinding((LinearLayout) rootView, myTariffPageInfoBlockTariffName, myTariffPageInfoBlockTariffPriceAmount, myTariffPageInfoBlockTariffPriceCurrency, myTariffPageInfoBlockTariffPeriod, myTariffPageInfoBlockTariffStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
