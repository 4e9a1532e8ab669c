/*
 * Wraps the fragment_recognize_doc layout, a FrameLayout root holding a single required
 * CameraCaptureComponent. inflate builds the tree and calls bind. bind checks that the component
 * exists and throws with its resource name if it does not.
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

public final class FragmentRecognizeDocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child reference. It is non-null in any built instance because bind refuses to
   * construct one without it.
   */
  @NonNull
  public final CameraCaptureComponent cameraCaptureComponent;

  private FragmentRecognizeDocBinding(@NonNull FrameLayout rootView,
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
  public static FragmentRecognizeDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecognizeDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; when attachToParent is true the root is attached by the next
    // step instead, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recognize_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecognizeDocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cameraCaptureComponent;
      CameraCaptureComponent cameraCaptureComponent = ViewBindings.findChildViewById(rootView, R.id.cameraCaptureComponent);
      if (cameraCaptureComponent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentRecognizeDocBinding((FrameLayout) rootView, cameraCaptureComponent);
    }
    // id here can only be R.id.cameraCaptureComponent, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
