/*
 * Inflates the item_other_tariff_preset_feature layout and binds its LinearLayout root to two
 * TextViews, featureStatusTv and featureTitleTv. Both inflate overloads end in bind, which looks
 * up the status view first and the title second and builds the binding only when both exist.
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

public final class ItemOtherTariffPresetFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView featureStatusTv;

  @NonNull
  public final TextView featureTitleTv;

  private ItemOtherTariffPresetFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView featureStatusTv, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.featureStatusTv = featureStatusTv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherTariffPresetFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTariffPresetFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in this call makes inflate return the layout root, which bind casts; parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_other_tariff_preset_feature, parent, false);
    if (attachToParent) {
      // Manual attaching needs a non-null parent; passing null with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTariffPresetFeatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.featureStatusTv;
      TextView featureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (featureStatusTv == null) {
        break missingId;
      }

      // Reached only when featureStatusTv was found, so a break from this lookup leaves id on
      // R.id.featureTitleTv for the message.
      id = R.id.featureTitleTv;
      TextView featureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemOtherTariffPresetFeatureBinding((LinearLayout) rootView, featureStatusTv,
          featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
