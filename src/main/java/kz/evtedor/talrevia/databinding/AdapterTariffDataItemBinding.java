/*
 * Binds the tariff data row layout to its label and value texts under a RelativeLayout root.
 * inflate creates the layout and always passes the result to bind. bind checks the label first,
 * then the value, and throws on the first one that is missing.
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

public final class AdapterTariffDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tariffDataLabel;

  @NonNull
  public final TextView tariffDataValue;

  private AdapterTariffDataItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tariffDataLabel, @NonNull TextView tariffDataValue) {
    this.rootView = rootView;
    this.tariffDataLabel = tariffDataLabel;
    this.tariffDataValue = tariffDataValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTariffDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTariffDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, so the returned view is the row root and can
    // be passed straight to bind. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_tariff_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTariffDataItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labelled block exits early through break on the first missing child. Only a full pass
    // reaches the return statement.
    missingId: {
      id = R.id.tariffDataLabel;
      TextView tariffDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (tariffDataLabel == null) {
        break missingId;
      }

      id = R.id.tariffDataValue;
      TextView tariffDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tariffDataValue == null) {
        break missingId;
      }

      // This cast assumes the layout root is a RelativeLayout, while the children may be nested
      // anywhere below it.
      return new AdapterTariffDataItemBinding((RelativeLayout) rootView, tariffDataLabel,
          tariffDataValue);
    }
    // For example, if tariffDataLabel is found but tariffDataValue is not, id still names
    // tariffDataValue, and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
