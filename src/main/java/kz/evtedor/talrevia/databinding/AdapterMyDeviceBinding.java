/*
 * Binds the adapter_my_device layout, a LinearLayout root with two text views and an image view.
 * Both inflate overloads go through bind, which finds deviceImei, deviceName and iconImageView in
 * that order. bind returns a binding only when all three are present and otherwise throws with the
 * first missing id's resource name. After binding, callers use the public fields and never look up
 * ids again.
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

public final class AdapterMyDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceImei;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView iconImageView;

  private AdapterMyDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceImei,
      @NonNull TextView deviceName, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.deviceImei = deviceImei;
    this.deviceName = deviceName;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below on request, so bind
    // receives the new root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error: with deviceImei present but deviceName and iconImageView both
      // missing, id is R.id.deviceName when the block is left.
      id = R.id.deviceImei;
      TextView deviceImei = ViewBindings.findChildViewById(rootView, id);
      if (deviceImei == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root cast comes after the lookups and throws ClassCastException if the layout's root
      // is not a LinearLayout.
      return new AdapterMyDeviceBinding((LinearLayout) rootView, deviceImei, deviceName,
          iconImageView);
    }
    // getResourceName turns the id left by the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
