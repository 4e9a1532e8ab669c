/*
 * Binds the dialog_bottom_sheet_stock layout to typed references. inflate turns the layout
 * resource into a view tree and hands it to bind, which looks up five child views by id and builds
 * the binding only if all of them are present. Callers reach the widgets through the public final
 * fields and the root through getRoot, so the binding and whatever hosts it share one view tree.
 * bind can also be called on a tree that is already inflated, as long as its root is a
 * LinearLayout.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * Holds one reference per required view. An instance exists only after bind has found every one of
 * them, so none of the fields is null.
 */
public final class DialogBottomSheetStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogPromoButton;

  @NonNull
  public final TextView dialogStockDetails;

  @NonNull
  public final AppCompatImageView dialogStockImageView;

  @NonNull
  public final TextView dialogStockSubtitle;

  @NonNull
  public final TextView dialogStockTitle;

  /**
   * Private so that bind is the only way to create an instance, which keeps the rule that every
   * view was found.
   */
  private DialogBottomSheetStockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogPromoButton, @NonNull TextView dialogStockDetails,
      @NonNull AppCompatImageView dialogStockImageView, @NonNull TextView dialogStockSubtitle,
      @NonNull TextView dialogStockTitle) {
    this.rootView = rootView;
    this.dialogPromoButton = dialogPromoButton;
    this.dialogStockDetails = dialogStockDetails;
    this.dialogStockImageView = dialogStockImageView;
    this.dialogStockSubtitle = dialogStockSubtitle;
    this.dialogStockTitle = dialogStockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches separately below, so the parent only
    // supplies layout params. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogPromoButton;
      AppCompatButton dialogPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromoButton == null) {
        break missingId;
      }

      id = R.id.dialogStockDetails;
      TextView dialogStockDetails = ViewBindings.findChildViewById(rootView, id);
      if (dialogStockDetails == null) {
        break missingId;
      }

      id = R.id.dialogStockImageView;
      AppCompatImageView dialogStockImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogStockImageView == null) {
        break missingId;
      }

      id = R.id.dialogStockSubtitle;
      TextView dialogStockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStockSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogStockTitle;
      TextView dialogStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogStockTitle == null) {
        break missingId;
      }

      return new DialogBottomSheetStockBinding((LinearLayout) rootView, dialogPromoButton,
          dialogStockDetails, dialogStockImageView, dialogStockSubtitle, dialogStockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
