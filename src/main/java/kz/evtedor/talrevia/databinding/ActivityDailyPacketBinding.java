/*
 * Binds the daily packet layout, whose only exposed view is its FrameLayout root; the one-argument
 * inflate delegates with no parent and no attachment, and every path ends in bind.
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

public final class ActivityDailyPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityDailyPacketBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_daily_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyPacketBinding bind(@NonNull View rootView) {
    // Rejects a null root up front so an instance never holds null as its getRoot result.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fixes the root type to FrameLayout, matching the declared return type of getRoot.
    return new ActivityDailyPacketBinding((FrameLayout) rootView);
  }
}
