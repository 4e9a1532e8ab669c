/*
 * Binds the my_tariff_packages_item_gift_resource layout: three TextViews and a ProgressBar below
 * a LinearLayout root. inflate turns the layout into views and passes the root to bind. bind looks
 * the four ids up one after another and builds the binding only when all are found. The fields are
 * final and public, so callers set text and progress directly on them.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.my_tariff_packages_item_gift_resource.
 */
public final class MyTariffPackagesItemGiftResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myTariffPackageGiftResourceLabel;

  @NonNull
  public final TextView myTariffPackageGiftResourceDatePeriod;

  @NonNull
  public final TextView myTariffPackageGiftResourceQuantity;

  /**
   * Exposed as a plain ProgressBar. Its range and value are whatever the layout and the caller
   * set; nothing here touches them.
   */
  @NonNull
  public final ProgressBar myTariffPackageGiftResourceProgressLine;

  private MyTariffPackagesItemGiftResourceBinding(@NonNull LinearLayout rootView, @NonNull TextView myTariffPackageGiftResourceLabel, @NonNull TextView myTariffPackageGiftResourceDatePeriod, @NonNull TextView myTariffPackageGiftResourceQuantity, @NonNull ProgressBar myTariffPackageGiftResourceProgressLine) {
    this.rootView = rootView;
    this.myTariffPackageGiftResourceLabel = myTariffPackageGiftResourceLabel;
    this.myTariffPackageGiftResourceDatePeriod = myTariffPackageGiftResourceDatePeriod;
    this.myTariffPackageGiftResourceQuantity = myTariffPackageGiftResourceQuantity;
    this.myTariffPackageGiftResourceProgressLine = myTariffPackageGiftResourceProgressLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffPackagesItemGiftResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTariffPackagesItemGiftResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params and the root is attached separately, so the
    // method always returns the binding of the inflated root, never of parent.
    View root = inflater.inflate(R.layout.my_tariff_packages_item_gift_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTariffPackagesItemGiftResourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run label, date period, quantity, then progress line, and the first one returning
      // null ends the block. For example, with both quantity and progress line absent, the message
      // names the quantity.
      id = R.id.myTariffPackageGiftResourceLabel;
      TextView myTariffPackageGiftResourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPackageGiftResourceLabel == null) {
        break missingId;
      }

      id = R.id.myTariffPackageGiftResourceDatePeriod;
      TextView myTariffPackageGiftResourceDatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPackageGiftResourceDatePeriod == null) {
        break missingId;
      }

      id = R.id.myTariffPackageGiftResourceQuantity;
      TextView myTariffPackageGiftResourceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPackageGiftResourceQuantity == null) {
        break missingId;
      }

      id = R.id.myTariffPackageGiftResourceProgressLine;
      ProgressBar myTariffPackageGiftResourceProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPackageGiftResourceProgressLine == null) {
        break missingId;
      }

      return new MyTariffPackagesItemGiftResourceBinding((LinearLayout) rootView, myTariffPackageGiftResourceLabel, myTariffPackageGiftResourceDatePeriod, myTariffPackageGiftResourceQuantity, myTariffPackageGiftResourceProgressLine);
    }
    // getResourceName turns the numeric id back into its resource name, so the message shows the
    // view's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
