/*
 * Binds the item_delivery_term layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, holding a description TextView and a title TextView. Both inflate overloads
 * end in bind, which finds the two children by id and builds the binding only if both exist.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

@SuppressWarnings("CheckResult")
public final class ItemDeliveryTermBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDeliveryTermDescription;

  @NonNull
  public final TextView itemDeliveryTermTitle;

  private ItemDeliveryTermBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDeliveryTermDescription, @NonNull TextView itemDeliveryTermTitle) {
    this.rootView = rootView;
    this.itemDeliveryTermDescription = itemDeliveryTermDescription;
    this.itemDeliveryTermTitle = itemDeliveryTermTitle;
  }

  /**
   * Returns LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. The root joins the parent through
    // addView below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTermBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // The description is checked before the title, so if both are missing the message names the
      // description id.
      id = R.id.item_delivery_term_description;
      TextView itemDeliveryTermDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTermDescription == null) {
        break missingId;
      }

      id = R.id.item_delivery_term_title;
      TextView itemDeliveryTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeliveryTermTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDeliveryTermBinding((LinearLayout) rootView, itemDeliveryTermDescription,
          itemDeliveryTermTitle);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
