/*
 * Inflates or binds the tariff summary row layout and exposes its RelativeLayout root and six
 * child views as final fields. Both inflate overloads end in bind. bind looks up every child by id
 * in a fixed order and builds the object only when all of them are found. The first id that is not
 * found stops binding with a NullPointerException naming that resource, so a caller gets either a
 * fully populated binding or an exception.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * Holds view references only, captured once at bind time, so each instance belongs to exactly one
 * inflated layout.
 */
public final class AdapterOtherTariffMainInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tariffCurrencyTv;

  @NonNull
  public final TextView tariffNameTv;

  @NonNull
  public final TextView tariffPeriodTv;

  @NonNull
  public final LinearLayout tariffPriceLayout;

  @NonNull
  public final TextView tariffPriceTv;

  @NonNull
  public final TextView tariffStatusTv;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private AdapterOtherTariffMainInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tariffCurrencyTv, @NonNull TextView tariffNameTv,
      @NonNull TextView tariffPeriodTv, @NonNull LinearLayout tariffPriceLayout,
      @NonNull TextView tariffPriceTv, @NonNull TextView tariffStatusTv) {
    this.rootView = rootView;
    this.tariffCurrencyTv = tariffCurrencyTv;
    this.tariffNameTv = tariffNameTv;
    this.tariffPeriodTv = tariffPeriodTv;
    this.tariffPriceLayout = tariffPriceLayout;
    this.tariffPriceTv = tariffPriceTv;
    this.tariffStatusTv = tariffStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOtherTariffMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOtherTariffMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; the parent only supplies layout params here.
    // Attaching is done separately below, so bind still receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.adapter_other_tariff_main_info, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOtherTariffMainInfoBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tariffCurrencyTv;
      TextView tariffCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffCurrencyTv == null) {
        break missingId;
      }

      id = R.id.tariffNameTv;
      TextView tariffNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffNameTv == null) {
        break missingId;
      }

      id = R.id.tariffPeriodTv;
      TextView tariffPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffPeriodTv == null) {
        break missingId;
      }

      id = R.id.tariffPriceLayout;
      LinearLayout tariffPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceLayout == null) {
        break missingId;
      }

      id = R.id.tariffPriceTv;
      TextView tariffPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffPriceTv == null) {
        break missingId;
      }

      id = R.id.tariffStatusTv;
      TextView tariffStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (tariffStatusTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new AdapterOtherTariffMainInfoBinding((RelativeLayout) rootView, tariffCurrencyTv,
          tariffNameTv, tariffPeriodTv, tariffPriceLayout, tariffPriceTv, tariffStatusTv);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, if the
    // period view were absent, the message would name tariffPeriodTv, and the price layout, price
    // and status lookups would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
