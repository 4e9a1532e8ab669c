/*
 * Ties loading_foreground to code. The layout has no view that is looked up by id, so bind does no
 * search: it checks the root and wraps it. Callers only show, hide or add the root returned by
 * getRoot.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import kz.zalvafen.eshop.R;

/**
 * Binds loading_foreground, the overlay with a spinner that screens show while they load.
 */
public final class LoadingForegroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingForegroundBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated for the parent's layout parameters but not attached. With attachToParent true, the
    // parent must not be null for addView.
    View root = inflater.inflate(R.layout.loading_foreground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingForegroundBinding bind(@NonNull View rootView) {
    // Without any view lookups, this check is the only way bind can fail early on bad input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new LoadingForegroundBinding((FrameLayout) rootView);
  }
}
