/*
 * Binds the adapter_item_personal_tariff_options layout: a LinearLayout root with a title, a
 * detail text, an info image and a nested RecyclerView. inflate creates the views and passes the
 * root to bind, which finds the four children in a fixed order and builds the binding only if all
 * of them exist. Otherwise it throws with the resource name of the first one missing. The binding
 * only finds socialListRv and sets nothing on it, such as an adapter.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class AdapterItemPersonalTariffOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView infoIv;

  /**
   * A RecyclerView nested inside this row; the binding only holds the reference and configures
   * nothing on it.
   */
  @NonNull
  public final RecyclerView socialListRv;

  @NonNull
  public final TextView title;

  private AdapterItemPersonalTariffOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detail, @NonNull ImageView infoIv, @NonNull RecyclerView socialListRv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.infoIv = infoIv;
    this.socialListRv = socialListRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPersonalTariffOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPersonalTariffOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the parent still provides layout params, and the root itself
    // reaches bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_personal_tariff_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPersonalTariffOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order detail, infoIv, socialListRv, title. If both infoIv and title are
      // missing, the error names infoIv.
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.socialListRv;
      RecyclerView socialListRv = ViewBindings.findChildViewById(rootView, id);
      if (socialListRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all lookups succeed.
      return new AdapterItemPersonalTariffOptionsBinding((LinearLayout) rootView, detail, infoIv,
          socialListRv, title);
    }
    // The message comes from the id the failed lookup left behind, turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
