/*
 * Wraps one product characteristic row, a ConstraintLayout holding three text views, and exposes
 * those views as final fields so callers look them up only once. Both inflate overloads build the
 * view tree and pass it to bind. bind searches for each child by id in a fixed order and either
 * returns a binding with every field set or throws, so no instance ever holds a missing view.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

public final class ItemProductCharacteristicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemProductCharacteristicMeasurement;

  @NonNull
  public final TextView itemProductCharacteristicName;

  @NonNull
  public final TextView itemProductCharacteristicValue;

  private ItemProductCharacteristicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemProductCharacteristicMeasurement,
      @NonNull TextView itemProductCharacteristicName,
      @NonNull TextView itemProductCharacteristicValue) {
    this.rootView = rootView;
    this.itemProductCharacteristicMeasurement = itemProductCharacteristicMeasurement;
    this.itemProductCharacteristicName = itemProductCharacteristicName;
    this.itemProductCharacteristicValue = itemProductCharacteristicValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the view detached. Attaching happens through addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCharacteristicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_product_characteristic_measurement;
      TextView itemProductCharacteristicMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCharacteristicMeasurement == null) {
        break missingId;
      }

      // If measurement is found but the name view is absent, id still holds
      // R.id.item_product_characteristic_name when the break runs. The message then names that id,
      // and the value view is never searched.
      id = R.id.item_product_characteristic_name;
      TextView itemProductCharacteristicName = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCharacteristicName == null) {
        break missingId;
      }

      id = R.id.item_product_characteristic_value;
      TextView itemProductCharacteristicValue = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCharacteristicValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ItemProductCharacteristicBinding((ConstraintLayout) rootView,
          itemProductCharacteristicMeasurement, itemProductCharacteristicName,
          itemProductCharacteristicValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
