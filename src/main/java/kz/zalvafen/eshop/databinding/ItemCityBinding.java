/*
 * Binds one row of the item_city layout: a ConstraintLayout root with a TextView and a
 * RadioButton. inflate always inflates without attaching and adds the root to the parent by hand
 * only when asked. bind then finds both children by id and throws for the first one absent.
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

@SuppressWarnings("CheckResult")
public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCityName;

  @NonNull
  public final RadioButton itemCityRadioButton;

  /**
   * Private constructor, reached only through bind after both lookups succeed.
   */
  private ItemCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemCityName,
      @NonNull RadioButton itemCityRadioButton) {
    this.rootView = rootView;
    this.itemCityName = itemCityName;
    this.itemCityRadioButton = itemCityRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached with no parent, so the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.item_city_name;
      TextView itemCityName = ViewBindings.findChildViewById(rootView, id);
      if (itemCityName == null) {
        break missingId;
      }

      // Reached only after the name view was found. If the radio button is then missing, id still
      // holds R.id.item_city_radio_button for the message.
      id = R.id.item_city_radio_button;
      RadioButton itemCityRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCityRadioButton == null) {
        break missingId;
      }

      return new ItemCityBinding((ConstraintLayout) rootView, itemCityName, itemCityRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
