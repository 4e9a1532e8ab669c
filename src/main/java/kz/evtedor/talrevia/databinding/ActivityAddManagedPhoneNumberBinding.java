/*
 * Binds the layout for adding a managed phone number, whose top view is a FrameLayout with no
 * child views exposed by id; bind just checks and casts the root, and both inflate overloads end
 * there.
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

public final class ActivityAddManagedPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAddManagedPhoneNumberBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddManagedPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddManagedPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up layout params from it;
    // when attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_add_managed_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddManagedPhoneNumberBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAddManagedPhoneNumberBinding((FrameLayout) rootView);
  }
}
