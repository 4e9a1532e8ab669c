/*
 * Wraps the root FrameLayout of the activity_tariff_condition layout and hands it out through
 * getRoot. Both inflate overloads end in bind, which checks the view for null and casts it, and
 * the binding holds no child views.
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

public final class ActivityTariffConditionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTariffConditionBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attaching happens through the
    // explicit addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tariff_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffConditionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so a null view fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new ActivityTariffConditionBinding((FrameLayout) rootView);
  }
}
