/*
 * Binds the view_tariff_main_info_with_price layout, a LinearLayout holding three text views of
 * the ShimmerSimpleTextView, ShimmerPostTextView and ShimmerBoldTextView types. Inflation runs
 * through inflate into bind. bind finds the views by id in the order activeTillDateTv, costPostTv,
 * myTariffPersonalTv and returns a holder only when all three are present.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.ShimmerBoldTextView;
import kz.evtedor.talrevia.ui.widgets.ShimmerPostTextView;
import kz.evtedor.talrevia.ui.widgets.ShimmerSimpleTextView;

public final class ViewTariffMainInfoWithPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerSimpleTextView activeTillDateTv;

  @NonNull
  public final ShimmerPostTextView costPostTv;

  @NonNull
  public final ShimmerBoldTextView myTariffPersonalTv;

  private ViewTariffMainInfoWithPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerSimpleTextView activeTillDateTv, @NonNull ShimmerPostTextView costPostTv,
      @NonNull ShimmerBoldTextView myTariffPersonalTv) {
    this.rootView = rootView;
    this.activeTillDateTv = activeTillDateTv;
    this.costPostTv = costPostTv;
    this.myTariffPersonalTv = myTariffPersonalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTariffMainInfoWithPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTariffMainInfoWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added to parent below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_tariff_main_info_with_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTariffMainInfoWithPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeTillDateTv;
      // The found view is cast to the variable's type. If a view of another type carries this id,
      // the assignment fails with ClassCastException, not the missing-view error.
      ShimmerSimpleTextView activeTillDateTv = ViewBindings.findChildViewById(rootView, id);
      if (activeTillDateTv == null) {
        break missingId;
      }

      id = R.id.costPostTv;
      ShimmerPostTextView costPostTv = ViewBindings.findChildViewById(rootView, id);
      if (costPostTv == null) {
        break missingId;
      }

      id = R.id.myTariffPersonalTv;
      ShimmerBoldTextView myTariffPersonalTv = ViewBindings.findChildViewById(rootView, id);
      if (myTariffPersonalTv == null) {
        break missingId;
      }

      return new ViewTariffMainInfoWithPriceBinding((LinearLayout) rootView, activeTillDateTv,
          costPostTv, myTariffPersonalTv);
    }
    // This is reached only through a break. For example, with activeTillDateTv present and
    // costPostTv absent, id is R.id.costPostTv and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
