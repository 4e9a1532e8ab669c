/*
 * Binds the adapter_daily_packet_options layout by inflating it and then resolving each required
 * child by id into a public final field. bind looks the children up in a fixed order inside a
 * labeled block, and the first null result breaks out to a NullPointerException that names that
 * id. The root RelativeLayout is stored twice, as rootView and as notEnoughBalanceView.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterDailyPacketOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final RelativeLayout iconWithTextView;

  /**
   * This is the same object as rootView, because bind assigns it from the root itself and not from
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout notEnoughBalanceView;

  @NonNull
  public final TextView textTv;

  private AdapterDailyPacketOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBv, @NonNull ImageView iconIv,
      @NonNull RelativeLayout iconWithTextView, @NonNull RelativeLayout notEnoughBalanceView,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.actionBv = actionBv;
    this.iconIv = iconIv;
    this.iconWithTextView = iconWithTextView;
    this.notEnoughBalanceView = notEnoughBalanceView;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDailyPacketOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDailyPacketOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_daily_packet_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDailyPacketOptionsBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that came
    // back null.
    int id;
    missingId: {
      id = R.id.actionBv;
      TextView actionBv = ViewBindings.findChildViewById(rootView, id);
      if (actionBv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iconWithTextView;
      RelativeLayout iconWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconWithTextView == null) {
        break missingId;
      }

      // The root itself fills this field by a cast, so no lookup or id check happens for it.
      RelativeLayout notEnoughBalanceView = (RelativeLayout) rootView;

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new AdapterDailyPacketOptionsBinding((RelativeLayout) rootView, actionBv, iconIv,
          iconWithTextView, notEnoughBalanceView, textTv);
    }
    // For example, if actionBv is found but iconIv is not, id was last set to R.id.iconIv, the
    // message ends with that resource name, and textTv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
