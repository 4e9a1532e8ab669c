/*
 * Inflates or binds a layout that exposes only its LinearLayout root, with no child views to look
 * up. Both inflate overloads end in bind, which needs only a non-null root of that type.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

public final class AdapterSettingsEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so that instances come only from bind.
   */
  private AdapterSettingsEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_settings_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingsEmptyViewBinding bind(@NonNull View rootView) {
    // An explicit check despite the annotation, so a null argument fails with an exception naming
    // the parameter before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new AdapterSettingsEmptyViewBinding((LinearLayout) rootView);
  }
}
