/*
 * Binds the item_manage_numbers layout's RelativeLayout root to the chevronIv ImageView and the
 * descTv and tvType TextViews. Callers can inflate fresh views through either inflate overload or
 * wrap an existing row view with bind; both routes check every child before construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class ItemManageNumbersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView tvType;

  private ItemManageNumbersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chevronIv,
      @NonNull TextView descTv, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.chevronIv = chevronIv;
    this.descTv = descTv;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root instead of parent, so bind sees the RelativeLayout
    // itself; the flag below then decides attaching.
    View root = inflater.inflate(R.layout.item_manage_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageNumbersBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup overwrites id before testing, so the break leaves id on the first missing child:
    // with chevronIv and descTv found and tvType absent, the message names R.id.tvType.
    missingId: {
      id = R.id.chevronIv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemManageNumbersBinding((RelativeLayout) rootView, chevronIv, descTv, tvType);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/ followed
    // by the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
