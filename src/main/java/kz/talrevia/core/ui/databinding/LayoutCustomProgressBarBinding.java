/*
 * Binds the custom progress bar layout, whose root FrameLayout is also exposed as progressBarLay;
 * no child lookups happen, so bind only null-checks and casts.
 */
package kz.talrevia.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.talrevia.core.ui.R;

public final class LayoutCustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressBarLay;

  private LayoutCustomProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressBarLay) {
    this.rootView = rootView;
    this.progressBarLay = progressBarLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params; attaching is left to the flag below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressBarLay is the root itself rather than a looked-up child, so getRoot and
    // progressBarLay return the same view; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout progressBarLay = (FrameLayout) rootView;

    return new LayoutCustomProgressBarBinding((FrameLayout) rootView, progressBarLay);
  }
}
