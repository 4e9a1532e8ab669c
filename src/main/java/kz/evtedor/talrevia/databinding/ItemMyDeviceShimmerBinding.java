/*
 * Inflates the item_my_device_shimmer layout and binds its LinearLayout root to three
 * ShimmerFrameLayout children, under the deviceImei, deviceName and iconImageView ids. Each field
 * is typed as a ShimmerFrameLayout container from the Facebook Shimmer library, not as a text or
 * image view. bind looks each up in order and builds the binding only when all three are found.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import kz.evtedor.talrevia.R;

public final class ItemMyDeviceShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout deviceImei;

  @NonNull
  public final ShimmerFrameLayout deviceName;

  @NonNull
  public final ShimmerFrameLayout iconImageView;

  private ItemMyDeviceShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout deviceImei, @NonNull ShimmerFrameLayout deviceName,
      @NonNull ShimmerFrameLayout iconImageView) {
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
  public static ItemMyDeviceShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDeviceShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, which bind then casts; attaching
    // is left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_device_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDeviceShimmerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If deviceImei is missing the break comes at once and neither deviceName nor iconImageView is
    // looked up, so the message names only R.id.deviceImei.
    missingId: {
      id = R.id.deviceImei;
      ShimmerFrameLayout deviceImei = ViewBindings.findChildViewById(rootView, id);
      if (deviceImei == null) {
        break missingId;
      }

      id = R.id.deviceName;
      ShimmerFrameLayout deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ShimmerFrameLayout iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemMyDeviceShimmerBinding((LinearLayout) rootView, deviceImei, deviceName,
          iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
