/*
 * Inflates or binds a row with two text views, tvType and valueTv, under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up the two children in order. It either returns
 * a binding with both fields set or throws a NullPointerException naming the first missing id.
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

public final class AdapterOtherTariffResourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView valueTv;

  private AdapterOtherTariffResourceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvType, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOtherTariffResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOtherTariffResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_other_tariff_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOtherTariffResourceBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tvType is checked before valueTv, so if both were missing the error would name tvType
      // only.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new AdapterOtherTariffResourceBinding((RelativeLayout) rootView, tvType, valueTv);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
