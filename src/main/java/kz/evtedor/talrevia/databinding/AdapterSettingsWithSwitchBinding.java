/*
 * Inflates or binds a settings row with a title, a subtitle and a SwitchCompat under a
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up the subtitle, the switch
 * and the title in that order, and either returns a binding with all three set or throws a
 * NullPointerException naming the first id not found. Switch state and listeners are left to
 * callers through the exposed field.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterSettingsWithSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subTitleWithSwitchTv;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView titleWithSwitchTv;

  private AdapterSettingsWithSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView subTitleWithSwitchTv, @NonNull SwitchCompat switchCompat,
      @NonNull TextView titleWithSwitchTv) {
    this.rootView = rootView;
    this.subTitleWithSwitchTv = subTitleWithSwitchTv;
    this.switchCompat = switchCompat;
    this.titleWithSwitchTv = titleWithSwitchTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingsWithSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingsWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_settings_with_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingsWithSwitchBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order differs from the field names' natural reading: the subtitle comes first,
      // so with the subtitle and title both missing the error names subTitleWithSwitchTv.
      id = R.id.subTitleWithSwitchTv;
      TextView subTitleWithSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleWithSwitchTv == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      // The typed lookup means a view with this id that is not a SwitchCompat would fail with
      // ClassCastException.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.titleWithSwitchTv;
      TextView titleWithSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (titleWithSwitchTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new AdapterSettingsWithSwitchBinding((RelativeLayout) rootView, subTitleWithSwitchTv,
          switchCompat, titleWithSwitchTv);
    }
    // Only a break reaches this line, so id is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
