/*
 * Gives typed access to R.layout.fragment_rename_device. It holds an ImageView, an
 * AppCompatEditText and a TextView under a LinearLayout root. inflate builds the view tree and
 * calls bind, which finds the three children in order and returns the holder, or throws naming the
 * first one missing.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class FragmentRenameDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatEditText deviceNameEv;

  @NonNull
  public final TextView renameButtonView;

  /**
   * Only bind calls this, once closeIv, deviceNameEv and renameButtonView have all been found.
   */
  private FragmentRenameDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull AppCompatEditText deviceNameEv, @NonNull TextView renameButtonView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.deviceNameEv = deviceNameEv;
    this.renameButtonView = renameButtonView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; getRoot can be added to a container later.
   */
  @NonNull
  public static FragmentRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the returned view as the layout root. A true attachToParent then adds it
   * with addView and needs a non-null parent.
   */
  @NonNull
  public static FragmentRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rename_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If closeIv is missing, the method stops at the first lookup and reports closeIv even when the
   * other two are absent as well. The root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentRenameDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.deviceNameEv;
      AppCompatEditText deviceNameEv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEv == null) {
        break missingId;
      }

      id = R.id.renameButtonView;
      TextView renameButtonView = ViewBindings.findChildViewById(rootView, id);
      if (renameButtonView == null) {
        break missingId;
      }

      return new FragmentRenameDeviceBinding((LinearLayout) rootView, closeIv, deviceNameEv,
          renameButtonView);
    }
    // E.g. kz.evtedor.talrevia:id/deviceNameEv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
