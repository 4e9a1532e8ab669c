/*
 * Wraps a self-pickup point row, a ConstraintLayout with a radio button and two text views exposed
 * as final fields. The inflate overloads build the tree and defer to bind. bind looks up the radio
 * button, then the address, then the name, and returns a binding only when all three are found.
 * The first absent view aborts the lookup with a NullPointerException naming its resource.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

public final class ItemSelfPickupPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemCityRadioButton;

  @NonNull
  public final TextView itemSelfPickupPointAddress;

  @NonNull
  public final TextView itemSelfPickupPointName;

  private ItemSelfPickupPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemCityRadioButton,
      @NonNull TextView itemSelfPickupPointAddress,
      @NonNull TextView itemSelfPickupPointName) {
    this.rootView = rootView;
    this.itemCityRadioButton = itemCityRadioButton;
    this.itemSelfPickupPointAddress = itemSelfPickupPointAddress;
    this.itemSelfPickupPointName = itemSelfPickupPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfPickupPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfPickupPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching. Attachment is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_self_pickup_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfPickupPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_city_radio_button;
      RadioButton itemCityRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCityRadioButton == null) {
        break missingId;
      }

      // If the radio button is present but the address is missing, id is left at
      // R.id.item_self_pickup_point_address and the name is never searched. getResourceName below
      // then turns that id into the package-qualified name shown in the message.
      id = R.id.item_self_pickup_point_address;
      TextView itemSelfPickupPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfPickupPointAddress == null) {
        break missingId;
      }

      id = R.id.item_self_pickup_point_name;
      TextView itemSelfPickupPointName = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfPickupPointName == null) {
        break missingId;
      }

      return new ItemSelfPickupPointBinding((ConstraintLayout) rootView, itemCityRadioButton,
          itemSelfPickupPointAddress, itemSelfPickupPointName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
