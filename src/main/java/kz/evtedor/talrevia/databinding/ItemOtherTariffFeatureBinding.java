/*
 * Binds the item_other_tariff_feature layout's LinearLayout root to the featureIconIv ImageView
 * and the featureTitleTv TextView. The inflate overloads only create and optionally attach the
 * view; bind does the child lookup and is the sole caller of the private constructor.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemOtherTariffFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView featureIconIv;

  @NonNull
  public final TextView featureTitleTv;

  private ItemOtherTariffFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView featureIconIv, @NonNull TextView featureTitleTv) {
    this.rootView = rootView;
    this.featureIconIv = featureIconIv;
    this.featureTitleTv = featureTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherTariffFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTariffFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which the cast
    // in bind depends on.
    View root = inflater.inflate(R.layout.item_other_tariff_feature, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTariffFeatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The icon is looked up before the title, so with both missing the message names
    // R.id.featureIconIv.
    missingId: {
      id = R.id.featureIconIv;
      ImageView featureIconIv = ViewBindings.findChildViewById(rootView, id);
      if (featureIconIv == null) {
        break missingId;
      }

      id = R.id.featureTitleTv;
      TextView featureTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (featureTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemOtherTariffFeatureBinding((LinearLayout) rootView, featureIconIv,
          featureTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
