/*
 * Binds layout_shimmer_web_view, which FragmentDeviceBrowserBinding also binds as its included
 * shimmerLayout; bind only wraps the ScrollView root.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.layout_shimmer_web_view: the placeholder shown while a page loads. It binds
 * no child views.
 */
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
    // Inflated unattached so the parent's layout params apply; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shimmer_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerWebViewBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only guard before the cast; a non-null
    // root that is not a ScrollView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutShimmerWebViewBinding((ScrollView) rootView);
  }
}
