/*
 * Binds the fragment_verilive layout, a FrameLayout root holding one required
 * CameraCaptureComponent. inflate builds the layout and passes its root to bind, which returns a
 * binding only if that component is found and otherwise throws with its resource name.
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
import kz.galritro.verilive.sdk.ui.CameraCaptureComponent;

public final class FragmentVeriliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraCaptureComponent cameraCaptureComponent;

  private FragmentVeriliveBinding(@NonNull FrameLayout rootView,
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
  public static FragmentVeriliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVeriliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attaching happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verilive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVeriliveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.cameraCaptureComponent;
      // The component must sit below the root: findChildViewById does not match the root view
      // itself.
      CameraCaptureComponent cameraCaptureComponent = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureComponent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentVeriliveBinding((FrameLayout) rootView, cameraCaptureComponent);
    }
    // With only one lookup, id here is always R.id.cameraCaptureComponent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
