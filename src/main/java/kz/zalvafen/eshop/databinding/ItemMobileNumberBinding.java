/*
 * Ties the item_mobile_number layout to code: inflate builds the row and passes its root to bind,
 * which finds the number text and then the price text. The binding holds both beside the root, and
 * the row's adapter fills them through these public fields. A layout without either view makes
 * bind throw, naming that view.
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

/**
 * Binds one row of item_mobile_number: the number and its price.
 */
public final class ItemMobileNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMobileNumber;

  @NonNull
  public final TextView itemMobileNumberPrice;

  private ItemMobileNumberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemMobileNumber, @NonNull TextView itemMobileNumberPrice) {
    this.rootView = rootView;
    this.itemMobileNumber = itemMobileNumber;
    this.itemMobileNumberPrice = itemMobileNumberPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; it is attached below, and only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileNumberBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and id always holds the one being tried, so a break
    // reports exactly the view that failed.
    missingId: {
      id = R.id.item_mobile_number;
      TextView itemMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemMobileNumber == null) {
        break missingId;
      }

      id = R.id.item_mobile_number_price;
      TextView itemMobileNumberPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMobileNumberPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMobileNumberBinding((ConstraintLayout) rootView, itemMobileNumber, itemMobileNumberPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

