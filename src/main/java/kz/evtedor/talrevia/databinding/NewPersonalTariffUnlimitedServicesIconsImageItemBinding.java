/*
 * Wraps a layout whose only view is an ImageView, so the root and the single public field are the
 * same object.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

public final class NewPersonalTariffUnlimitedServicesIconsImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same instance as rootView; bind sets both from one cast.
   */
  @NonNull
  public final ImageView unlimitedServicesIconsIconImageView;

  private NewPersonalTariffUnlimitedServicesIconsImageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView unlimitedServicesIconsIconImageView) {
    this.rootView = rootView;
    this.unlimitedServicesIconsIconImageView = unlimitedServicesIconsIconImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPersonalTariffUnlimitedServicesIconsImageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPersonalTariffUnlimitedServicesIconsImageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_personal_tariff_unlimited_services_icons_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPersonalTariffUnlimitedServicesIconsImageItemBinding bind(@NonNull View rootView)
       {
    // The @NonNull annotation is not enforced at run time, so null is rejected here, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; the given view is cast directly. A root that is not an ImageView
    // throws ClassCastException here.
    ImageView unlimitedServicesIconsIconImageView = (ImageView) rootView;

    return new NewPersonalTariffUnlimitedServicesIconsImageItemBinding((ImageView) rootView,
        unlimitedServicesIconsIconImageView);
  }
}
