/*
 * Binds the adapter_expandable_daily_packet_message layout, a RelativeLayout root holding one
 * required TextView, messageTv. Inflation goes through bind, which looks up messageTv by id and
 * throws a NullPointerException with the id's resource name when it is missing. Otherwise bind
 * returns a binding that wraps the root and that view.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterExpandableDailyPacketMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageTv;

  private AdapterExpandableDailyPacketMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpandableDailyPacketMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attachment, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpandableDailyPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this point. The root is attached by the
    // addView below, which assumes a non-null parent.
    View root = inflater.inflate(R.layout.adapter_expandable_daily_packet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpandableDailyPacketMessageBinding bind(@NonNull View rootView) {
    // There is one lookup, so a missing view is reported right here instead of through a labeled
    // block.
    TextView messageTv = ViewBindings.findChildViewById(rootView, R.id.messageTv);
    if (messageTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.messageTv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a RelativeLayout, and any other type throws
    // ClassCastException.
    return new AdapterExpandableDailyPacketMessageBinding((RelativeLayout) rootView, messageTv);
  }
}
