/*
 * Binds the item_order layout: a ConstraintLayout root holding an id TextView and a status view of
 * the Badge type. bind resolves both children by id and constructs the binding only after both are
 * found, throwing for the first one not found. Callers reading itemOrderId or itemOrderStatus
 * therefore never see null.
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

import kz.zalvafen.core.ui.view.badge.Badge;
import kz.zalvafen.eshop.R;

@SuppressWarnings("CheckResult")
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemOrderId;

  /**
   * The view found under R.id.item_order_status is assigned as a Badge, so a view of another type
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final Badge itemOrderStatus;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemOrderId,
      @NonNull Badge itemOrderStatus) {
    this.rootView = rootView;
    this.itemOrderId = itemOrderId;
    this.itemOrderStatus = itemOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the root is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.item_order_id;
      TextView itemOrderId = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderId == null) {
        break missingId;
      }

      // If item_order_id was found but this lookup fails, id still holds R.id.item_order_status
      // when the block is left, and that name goes into the exception.
      id = R.id.item_order_status;
      Badge itemOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderStatus == null) {
        break missingId;
      }

      return new ItemOrderBinding((ConstraintLayout) rootView, itemOrderId, itemOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
