/*
 * Binds the fragment_doc layout to a typed holder: a FrameLayout root around a single
 * CameraCaptureComponent view from an external SDK package. inflate creates the tree and passes
 * its root to bind, which looks up that one child by ID and throws, naming it, if it is absent.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent;

public final class FragmentDocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only bound child. The layout must declare this exact SDK view type under this ID, because
   * the generic lookup result is assigned straight to this type, and a different view type would
   * fail with ClassCastException.
   */
  @NonNull
  public final CameraCaptureComponent cameraCaptureComponent;

  private FragmentDocBinding(@NonNull FrameLayout rootView,
      @NonNull CameraCaptureComponent cameraCaptureComponent) {
    this.rootView = rootView;
    this.cameraCaptureComponent = cameraCaptureComponent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cameraCaptureComponent;
      CameraCaptureComponent cameraCaptureComponent = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureComponent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentDocBinding((FrameLayout) rootView, cameraCaptureComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
