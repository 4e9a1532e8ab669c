/*
 * Holds the views of the my_tariff_details_bottom_sheet_item layout: a close ImageView and a
 * RecyclerView under a LinearLayout root. The static inflate methods produce the view tree and
 * pass it to bind, the one place that resolves ids. The constructor is private, so every instance
 * comes from bind with both views present.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kz.evtedor.talrevia.R;

/**
 * Binding for R.layout.my_tariff_details_bottom_sheet_item.
 */
public final class MyTariffDetailsBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myTariffDetailsBottomSheetCloseImageView;

  @NonNull
  public final RecyclerView myTariffDetailsBottomSheetRecyclerView;

  private MyTariffDetailsBottomSheetItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView myTariffDetailsBottomSheetCloseImageView, @NonNull RecyclerView myTariffDetailsBottomSheetRecyclerView) {
    this.rootView = rootView;
    this.myTariffDetailsBottomSheetCloseImageView = myTariffDetailsBottomSheetCloseImageView;
    this.myTariffDetailsBottomSheetRecyclerView = myTariffDetailsBottomSheetRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTariffDetailsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTariffDetailsBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes and returns
    // the inflated root instead of parent. When attachToParent is true, the root is then added as
    // the parent's last child.
    View root = inflater.inflate(R.layout.my_tariff_details_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTariffDetailsBottomSheetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close icon is looked up first, so if both ids are absent the exception names the close
      // icon, not the RecyclerView.
      id = R.id.myTariffDetailsBottomSheetCloseImageView;
      ImageView myTariffDetailsBottomSheetCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (myTariffDetailsBottomSheetCloseImageView == null) {
        break missingId;
      }

      id = R.id.myTariffDetailsBottomSheetRecyclerView;
      RecyclerView myTariffDetailsBottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myTariffDetailsBottomSheetRecyclerView == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found; no adapter or layout manager is set on it here.
      return new MyTariffDetailsBottomSheetItemBinding((LinearLayout) rootView, myTariffDetailsBottomSheetCloseImageView, myTariffDetailsBottomSheetRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
