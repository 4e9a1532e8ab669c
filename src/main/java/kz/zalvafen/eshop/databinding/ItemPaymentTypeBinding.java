/*
 * Binds the item_payment_type layout: a ConstraintLayout root with a description TextView, a name
 * TextView and a RadioButton. The two inflate overloads inflate the layout and pass the root to
 * bind. bind checks the three children in the order description, name, radio button and constructs
 * the binding only when all are present.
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
public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPaymentTypeDescription;

  @NonNull
  public final TextView itemPaymentTypeName;

  @NonNull
  public final RadioButton itemPaymentTypeRadioButton;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private ItemPaymentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemPaymentTypeDescription, @NonNull TextView itemPaymentTypeName,
      @NonNull RadioButton itemPaymentTypeRadioButton) {
    this.rootView = rootView;
    this.itemPaymentTypeDescription = itemPaymentTypeDescription;
    this.itemPaymentTypeName = itemPaymentTypeName;
    this.itemPaymentTypeRadioButton = itemPaymentTypeRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.item_payment_type_description;
      TextView itemPaymentTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentTypeDescription == null) {
        break missingId;
      }

      id = R.id.item_payment_type_name;
      TextView itemPaymentTypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentTypeName == null) {
        break missingId;
      }

      // Last lookup. A missing radio button leaves id as R.id.item_payment_type_radio_button, and
      // by then the two earlier views have already been found.
      id = R.id.item_payment_type_radio_button;
      RadioButton itemPaymentTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentTypeRadioButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new ItemPaymentTypeBinding((ConstraintLayout) rootView, itemPaymentTypeDescription,
          itemPaymentTypeName, itemPaymentTypeRadioButton);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
