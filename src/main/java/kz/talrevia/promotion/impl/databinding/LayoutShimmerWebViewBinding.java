/*
 * Wraps the root of the layout_shimmer_web_view layout, which must be a ScrollView, and exposes no
 * child views. inflate builds the view tree and passes its root to bind, which only checks for
 * null and casts.
 */
package kz.talrevia.promotion.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.talrevia.promotion.impl.R;

public final class LayoutShimmerWebViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private LayoutShimmerWebViewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_shimmer_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerWebViewBinding bind(@NonNull View rootView) {
    // A null rootView fails at once with the message rootView instead of surfacing later through
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ScrollView throws ClassCastException here.
    return new LayoutShimmerWebViewBinding((ScrollView) rootView);
  }
}
