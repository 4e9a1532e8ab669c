/*
 * Inflates the item_device_register layout and exposes its LinearLayout root plus the registerBv
 * TextView. Inflation and binding are split so an already inflated view can be wrapped by calling
 * bind directly.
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

public final class ItemDeviceRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned only from bind after a non-null lookup, so it is never null in any instance.
   */
  @NonNull
  public final TextView registerBv;

  private ItemDeviceRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView registerBv) {
    this.rootView = rootView;
    this.registerBv = registerBv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind then casts; parent
    // only supplies layout params at this step.
    View root = inflater.inflate(R.layout.item_device_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.registerBv;
      TextView registerBv = ViewBindings.findChildViewById(rootView, id);
      if (registerBv == null) {
        break missingId;
      }

      return new ItemDeviceRegisterBinding((LinearLayout) rootView, registerBv);
    }
    // Reached only after the break, with id equal to R.id.registerBv; getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
