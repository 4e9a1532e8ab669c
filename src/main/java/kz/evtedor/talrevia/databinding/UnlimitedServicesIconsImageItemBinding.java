/*
 * Binds a layout whose root is itself a single ImageView, so bind does no child lookup by id. The
 * only view field and the root are the same object. inflate builds the view and passes it to bind,
 * which checks it for null and casts it.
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

public final class UnlimitedServicesIconsImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView unlimitedServicesIconsIconImageView;

  private UnlimitedServicesIconsImageItemBinding(@NonNull ImageView rootView,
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
  public static UnlimitedServicesIconsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlimitedServicesIconsImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unlimited_services_icons_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlimitedServicesIconsImageItemBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not enforce anything at runtime. This explicit check
    // turns a null root into a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the icon view, so both fields end up referencing one object. The cast
    // throws ClassCastException if the root is not an ImageView or a subclass of it.
    ImageView unlimitedServicesIconsIconImageView = (ImageView) rootView;

    return new UnlimitedServicesIconsImageItemBinding((ImageView) rootView,
        unlimitedServicesIconsIconImageView);
  }
}
