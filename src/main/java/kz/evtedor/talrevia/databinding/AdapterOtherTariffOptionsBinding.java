/*
 * Wraps a layout whose root is itself a ServiceListItemView, so binding needs no child lookup. The
 * one view is exposed twice, as the root and as serviceItemView, and both inflate overloads end in
 * bind.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.ServiceListItemView;

public final class AdapterOtherTariffOptionsBinding implements ViewBinding {
  @NonNull
  private final ServiceListItemView rootView;

  @NonNull
  public final ServiceListItemView serviceItemView;

  private AdapterOtherTariffOptionsBinding(@NonNull ServiceListItemView rootView,
      @NonNull ServiceListItemView serviceItemView) {
    this.rootView = rootView;
    this.serviceItemView = serviceItemView;
  }

  @Override
  @NonNull
  public ServiceListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOtherTariffOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOtherTariffOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params in this call; attaching happens below, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_other_tariff_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOtherTariffOptionsBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but this explicit check turns a null argument into an
    // exception naming the parameter before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type. After it,
    // serviceItemView and rootView refer to the same object.
    ServiceListItemView serviceItemView = (ServiceListItemView) rootView;

    return new AdapterOtherTariffOptionsBinding((ServiceListItemView) rootView, serviceItemView);
  }
}
