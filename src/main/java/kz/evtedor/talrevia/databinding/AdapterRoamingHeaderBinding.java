/*
 * Inflates or binds a header row that holds an icon, a SwitchCompat and a text view under a
 * RelativeLayout root. Both inflate overloads end in bind. bind checks the three children in a
 * fixed order and either returns a binding with every field set or throws a NullPointerException
 * naming the first absent id. The binding holds only view references; the switch's checked state
 * and any listeners are set by callers on the exposed field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterRoamingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final SwitchCompat roamingSwitchView;

  @NonNull
  public final TextView roamingTv;

  private AdapterRoamingHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIv,
      @NonNull SwitchCompat roamingSwitchView, @NonNull TextView roamingTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.roamingSwitchView = roamingSwitchView;
    this.roamingTv = roamingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoamingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoamingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_roaming_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoamingHeaderBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides only which id the error names: with both the icon and the
      // switch missing, the message names iconIv.
      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.roamingSwitchView;
      // The generic lookup is typed by this declaration, so a view with this id that is not a
      // SwitchCompat would fail with ClassCastException here.
      SwitchCompat roamingSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (roamingSwitchView == null) {
        break missingId;
      }

      id = R.id.roamingTv;
      TextView roamingTv = ViewBindings.findChildViewById(rootView, id);
      if (roamingTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new AdapterRoamingHeaderBinding((RelativeLayout) rootView, iconIv, roamingSwitchView,
          roamingTv);
    }
    // Only a break reaches this line, so id is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
