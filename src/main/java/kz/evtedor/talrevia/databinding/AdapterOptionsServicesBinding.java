/*
 * Binds the adapter_options_services layout, a LinearLayout root holding one ServiceItemView.
 * inflate passes the root to bind, which does a single lookup and either builds the binding or
 * throws with that id's resource name. The serviceItemView id is also bound as ServiceListItemView
 * in adapter_my_service_all_recycler, so the field's type is set by each layout, not by the id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;
import kz.evtedor.talrevia.ui.widgets.ServiceItemView;

public final class AdapterOptionsServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServiceItemView serviceItemView;

  private AdapterOptionsServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ServiceItemView serviceItemView) {
    this.rootView = rootView;
    this.serviceItemView = serviceItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOptionsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOptionsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps the root as bind's input; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_options_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOptionsServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.serviceItemView;
      ServiceItemView serviceItemView = ViewBindings.findChildViewById(rootView, id);
      if (serviceItemView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterOptionsServicesBinding((LinearLayout) rootView, serviceItemView);
    }
    // Only one lookup exists, so a failure here always reports R.id.serviceItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
