/*
 * Wraps a support contact row: a ConstraintLayout holding three text views and an ImageView next
 * button, all exposed as final fields. Inflation always goes through bind. bind searches for the
 * four views in the order number, description, next button, work time, and stops at the first
 * absent one. Either every field is non-null or no binding is created, so callers can use the
 * fields without null checks.
 */
package kz.zalvafen.eshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.zalvafen.eshop.R;

public final class ItemSupportContactNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSupportContactNumber;

  @NonNull
  public final TextView itemSupportContactNumberDescription;

  /**
   * findChildViewById is generic, so if the view carrying this id is not an ImageView, the
   * assignment in bind fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ImageView itemSupportContactNumberNextButton;

  @NonNull
  public final TextView itemSupportContactNumberWorkTime;

  private ItemSupportContactNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSupportContactNumber,
      @NonNull TextView itemSupportContactNumberDescription,
      @NonNull ImageView itemSupportContactNumberNextButton,
      @NonNull TextView itemSupportContactNumberWorkTime) {
    this.rootView = rootView;
    this.itemSupportContactNumber = itemSupportContactNumber;
    this.itemSupportContactNumberDescription = itemSupportContactNumberDescription;
    this.itemSupportContactNumberNextButton = itemSupportContactNumberNextButton;
    this.itemSupportContactNumberWorkTime = itemSupportContactNumberWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is left to addView. A null parent
    // with attachToParent set to true therefore fails at that call.
    View root = inflater.inflate(R.layout.item_support_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportContactNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_support_contact_number;
      TextView itemSupportContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportContactNumber == null) {
        break missingId;
      }

      id = R.id.item_support_contact_number_description;
      TextView itemSupportContactNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportContactNumberDescription == null) {
        break missingId;
      }

      // Suppose the number and description are found but the next button is missing. The break
      // leaves id at R.id.item_support_contact_number_next_button, so the work time view is never
      // looked up and the message names the next button's resource.
      id = R.id.item_support_contact_number_next_button;
      ImageView itemSupportContactNumberNextButton = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportContactNumberNextButton == null) {
        break missingId;
      }

      id = R.id.item_support_contact_number_work_time;
      TextView itemSupportContactNumberWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportContactNumberWorkTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after all four children were
      // found, so a wrong root type surfaces as a ClassCastException here.
      return new ItemSupportContactNumberBinding((ConstraintLayout) rootView,
          itemSupportContactNumber, itemSupportContactNumberDescription,
          itemSupportContactNumberNextButton, itemSupportContactNumberWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
