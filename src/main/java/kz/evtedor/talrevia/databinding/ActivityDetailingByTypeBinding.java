/*
 * Binds the detailing by type layout with just its FrameLayout root, created by inflate and
 * checked by bind before a binding is built.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

public final class ActivityDetailingByTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityDetailingByTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailingByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root that gets no layout params from a parent, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailingByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, while attaching waits for the flag, so
    // attachToParent true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_detailing_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailingByTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDetailingByTypeBinding((FrameLayout) rootView);
  }
}
