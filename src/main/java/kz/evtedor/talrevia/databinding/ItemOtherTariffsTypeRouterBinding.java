/*
 * Binds item_other_tariffs_type_router, a LinearLayout-rooted item with six TextViews and a
 * RecyclerView, to typed public fields. Both inflate overloads produce a view tree and pass it to
 * bind, which resolves the seven children by id in declaration order. It builds the binding only
 * after all seven resolve, so the fields never hold null. If any child is missing, bind throws a
 * NullPointerException that names that child's id.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemOtherTariffsTypeRouterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root type throws
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routerTypeCurrencyTv;

  /**
   * Held as a RecyclerView; the lookup in bind casts to that type, so a layout view of another
   * class fails there.
   */
  @NonNull
  public final RecyclerView routerTypeFeaturePanel;

  @NonNull
  public final TextView routerTypePriceTv;

  @NonNull
  public final TextView routerTypeSubTitleTv;

  @NonNull
  public final TextView routerTypeTariffConnectTv;

  @NonNull
  public final TextView routerTypeTariffDetailTv;

  @NonNull
  public final TextView routerTypeTitleTv;

  /**
   * Reached only from bind, once every required child has been found.
   */
  private ItemOtherTariffsTypeRouterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView routerTypeCurrencyTv, @NonNull RecyclerView routerTypeFeaturePanel,
      @NonNull TextView routerTypePriceTv, @NonNull TextView routerTypeSubTitleTv,
      @NonNull TextView routerTypeTariffConnectTv, @NonNull TextView routerTypeTariffDetailTv,
      @NonNull TextView routerTypeTitleTv) {
    this.rootView = rootView;
    this.routerTypeCurrencyTv = routerTypeCurrencyTv;
    this.routerTypeFeaturePanel = routerTypeFeaturePanel;
    this.routerTypePriceTv = routerTypePriceTv;
    this.routerTypeSubTitleTv = routerTypeSubTitleTv;
    this.routerTypeTariffConnectTv = routerTypeTariffConnectTv;
    this.routerTypeTariffDetailTv = routerTypeTariffDetailTv;
    this.routerTypeTitleTv = routerTypeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherTariffsTypeRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTariffsTypeRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; when attachToParent is true it must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_other_tariffs_type_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTariffsTypeRouterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the child that was not found.
    missingId: {
      id = R.id.routerTypeCurrencyTv;
      TextView routerTypeCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (routerTypeCurrencyTv == null) {
        break missingId;
      }

      id = R.id.routerTypeFeaturePanel;
      RecyclerView routerTypeFeaturePanel = ViewBindings.findChildViewById(rootView, id);
      if (routerTypeFeaturePanel == null) {
        break missingId;
      }

      id = R.id.routerTypePriceTv;
      TextView routerTypePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (routerTypePriceTv == null) {
        break missingId;
      }

      id = R.id.routerTypeSubTitleTv;
      TextView routerTypeSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (routerTypeSubTitleTv == null) {
        break missingId;
      }

      id = R.id.routerTypeTariffConnectTv;
      TextView routerTypeTariffConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (routerTypeTariffConnectTv == null) {
        break missingId;
      }

      id = R.id.routerTypeTariffDetailTv;
      TextView routerTypeTariffDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (routerTypeTariffDetailTv == null) {
        break missingId;
      }

      // If only this last lookup fails, id is R.id.routerTypeTitleTv and the exception names
      // routerTypeTitleTv.
      id = R.id.routerTypeTitleTv;
      TextView routerTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (routerTypeTitleTv == null) {
        break missingId;
      }

      return new ItemOtherTariffsTypeRouterBinding((LinearLayout) rootView, routerTypeCurrencyTv,
          routerTypeFeaturePanel, routerTypePriceTv, routerTypeSubTitleTv, routerTypeTariffConnectTv,
          routerTypeTariffDetailTv, routerTypeTitleTv);
    }
    // Runs only after a break; a successful bind returns above and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
