/*
 * Binds the change notification email layout, exposing only its FrameLayout root; inflate creates
 * the view tree and hands it to bind, which checks and casts it.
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

public final class ActivityChangeNotificationEmailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityChangeNotificationEmailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNotificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNotificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point, so a null parent works unless
    // attachToParent is true, where addView needs it.
    View root = inflater.inflate(R.layout.activity_change_notification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNotificationEmailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Needs the layout's top view to be a FrameLayout; anything else throws ClassCastException.
    return new ActivityChangeNotificationEmailBinding((FrameLayout) rootView);
  }
}
