/*
 * Binds layout_qr_field, whose root view is itself an InputField. It exposes no child fields, so
 * bind does nothing more than check the root and cast it.
 */
package kz.zalvafen.mfs.finance.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.zalvafen.core.ui.view.InputField;
import kz.zalvafen.mfs.finance.impl.R;

public final class LayoutQrFieldBinding implements ViewBinding {
  @NonNull
  private final InputField rootView;

  private LayoutQrFieldBinding(@NonNull InputField rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InputField getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request, so the InputField root is what gets
    // bound.
    View root = inflater.inflate(R.layout.layout_qr_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrFieldBinding bind(@NonNull View rootView) {
    // A null view is rejected here despite the annotation, with the message "rootView", rather
    // than failing inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an InputField throws ClassCastException.
    return new LayoutQrFieldBinding((InputField) rootView);
  }
}
