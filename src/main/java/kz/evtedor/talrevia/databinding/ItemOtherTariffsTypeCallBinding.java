/*
 * Binds item_other_tariffs_type_call, a LinearLayout-rooted item with six TextViews and one
 * RecyclerView, to typed public fields. inflate builds the view tree and hands it to bind, which
 * looks up all seven children in a fixed order. Only when every child is present does bind build
 * the binding, so no field is ever null. A missing child shows up as a NullPointerException naming
 * its id instead of a null field.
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

public final class ItemOtherTariffsTypeCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callTypeCurrencyTv;

  /**
   * The only child that is not a TextView; its type comes from the generic lookup in bind, so a
   * layout view of another class fails there with ClassCastException.
   */
  @NonNull
  public final RecyclerView callTypeFeaturesPanel;

  @NonNull
  public final TextView callTypePriceTv;

  @NonNull
  public final TextView callTypeSubTitleTv;

  @NonNull
  public final TextView callTypeTariffConnectTv;

  @NonNull
  public final TextView callTypeTariffDetailTv;

  @NonNull
  public final TextView callTypeTitleTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored without further checks.
   */
  private ItemOtherTariffsTypeCallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callTypeCurrencyTv, @NonNull RecyclerView callTypeFeaturesPanel,
      @NonNull TextView callTypePriceTv, @NonNull TextView callTypeSubTitleTv,
      @NonNull TextView callTypeTariffConnectTv, @NonNull TextView callTypeTariffDetailTv,
      @NonNull TextView callTypeTitleTv) {
    this.rootView = rootView;
    this.callTypeCurrencyTv = callTypeCurrencyTv;
    this.callTypeFeaturesPanel = callTypeFeaturesPanel;
    this.callTypePriceTv = callTypePriceTv;
    this.callTypeSubTitleTv = callTypeSubTitleTv;
    this.callTypeTariffConnectTv = callTypeTariffConnectTv;
    this.callTypeTariffDetailTv = callTypeTariffDetailTv;
    this.callTypeTitleTv = callTypeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherTariffsTypeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherTariffsTypeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the addView below is the only way the view is attached;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_other_tariffs_type_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherTariffsTypeCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so whichever break fires leaves the id of the failing
    // child in it.
    missingId: {
      id = R.id.callTypeCurrencyTv;
      TextView callTypeCurrencyTv = ViewBindings.findChildViewById(rootView, id);
      if (callTypeCurrencyTv == null) {
        break missingId;
      }

      id = R.id.callTypeFeaturesPanel;
      RecyclerView callTypeFeaturesPanel = ViewBindings.findChildViewById(rootView, id);
      if (callTypeFeaturesPanel == null) {
        break missingId;
      }

      id = R.id.callTypePriceTv;
      TextView callTypePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (callTypePriceTv == null) {
        break missingId;
      }

      id = R.id.callTypeSubTitleTv;
      TextView callTypeSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (callTypeSubTitleTv == null) {
        break missingId;
      }

      id = R.id.callTypeTariffConnectTv;
      TextView callTypeTariffConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (callTypeTariffConnectTv == null) {
        break missingId;
      }

      id = R.id.callTypeTariffDetailTv;
      TextView callTypeTariffDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (callTypeTariffDetailTv == null) {
        break missingId;
      }

      // If the first six lookups succeed and this one fails, id stays R.id.callTypeTitleTv and the
      // message ends with its full resource name, in the form package:id/callTypeTitleTv.
      id = R.id.callTypeTitleTv;
      TextView callTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (callTypeTitleTv == null) {
        break missingId;
      }

      return new ItemOtherTariffsTypeCallBinding((LinearLayout) rootView, callTypeCurrencyTv,
          callTypeFeaturesPanel, callTypePriceTv, callTypeSubTitleTv, callTypeTariffConnectTv,
          callTypeTariffDetailTv, callTypeTitleTv);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
