/*
 * Wraps a FrameLayout inflated from R.layout.view_shimmer_main_stories with no child references;
 * both inflate overloads end in bind, which only checks and casts the root.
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

public final class ViewShimmerMainStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewShimmerMainStoriesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerMainStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerMainStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so root is the inflated view; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_shimmer_main_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerMainStoriesBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null never fails, and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewShimmerMainStoriesBinding((FrameLayout) rootView);
  }
}
