/*
 * Binds the tariff info line layout, a LinearLayout root holding one TariffInfoItemView, to a
 * typed reference. inflate creates the layout and passes its root to bind. bind performs the
 * single lookup and throws if that view is absent.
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
import kz.evtedor.talrevia.ui.widgets.TariffInfoItemView;

public final class AdapterTariffInfoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TariffInfoItemView tariffInfoItemView;

  private AdapterTariffInfoLineBinding(@NonNull LinearLayout rootView,
      @NonNull TariffInfoItemView tariffInfoItemView) {
    this.rootView = rootView;
    this.tariffInfoItemView = tariffInfoItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTariffInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTariffInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached here so that bind receives the line itself and not the parent.
    // attachToParent is then honoured by calling addView.
    View root = inflater.inflate(R.layout.adapter_tariff_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTariffInfoLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tariffInfoItemView;
      // The lookup returns the custom widget type directly, so no cast is needed at the call site.
      TariffInfoItemView tariffInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (tariffInfoItemView == null) {
        break missingId;
      }

      // This is reached only when the widget exists. The root cast requires the layout to start
      // with a LinearLayout.
      return new AdapterTariffInfoLineBinding((LinearLayout) rootView, tariffInfoItemView);
    }
    // There is only one lookup, so a failure here always names tariffInfoItemView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
