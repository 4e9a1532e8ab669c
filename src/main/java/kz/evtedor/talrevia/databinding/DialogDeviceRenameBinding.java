/*
 * Binds the dialog_device_rename layout, a FrameLayout root holding one EditText, so its text can
 * be read or set through deviceNameEt. inflate loads the layout and bind verifies that this view
 * exists.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class DialogDeviceRenameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null after bind, and the only child view this binding tracks.
   */
  @NonNull
  public final EditText deviceNameEt;

  private DialogDeviceRenameBinding(@NonNull FrameLayout rootView,
      @NonNull EditText deviceNameEt) {
    this.rootView = rootView;
    this.deviceNameEt = deviceNameEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceRenameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deviceNameEt;
      EditText deviceNameEt = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameEt == null) {
        break missingId;
      }

      // With a single lookup the labelled block has one exit, so any failure reports deviceNameEt.
      // A root that is not a FrameLayout fails the cast instead.
      return new DialogDeviceRenameBinding((FrameLayout) rootView, deviceNameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
