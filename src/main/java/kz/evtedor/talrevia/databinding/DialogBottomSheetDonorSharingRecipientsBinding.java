/*
 * Gives typed access to the donor sharing recipients bottom sheet: a LinearLayout root with eight
 * children, namely one ImageView, three TextViews, three RadioButtons and a RadioGroup. inflate
 * builds the tree and passes its root to bind. bind resolves all eight children by ID in a fixed
 * order and returns a binding holding them, or throws naming the first ID it could not find.
 * Callers then work with the fields directly, without searching the tree again.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class DialogBottomSheetDonorSharingRecipientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomDialogSharingRecipientsCloseIcon;

  @NonNull
  public final TextView bottomDialogSharingRecipientsDeleteNumberButton;

  @NonNull
  public final TextView bottomDialogSharingRecipientsMessage;

  @NonNull
  public final RadioButton bottomDialogSharingRecipientsRadioButtonId1;

  @NonNull
  public final RadioButton bottomDialogSharingRecipientsRadioButtonId2;

  @NonNull
  public final RadioButton bottomDialogSharingRecipientsRadioButtonId3;

  @NonNull
  public final RadioGroup bottomDialogSharingRecipientsRadioGroup;

  @NonNull
  public final TextView bottomDialogSharingRecipientsTitle;

  /**
   * The constructor is private, so instances come only from bind, and every field refers to a view
   * whose lookup returned non-null.
   */
  private DialogBottomSheetDonorSharingRecipientsBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView bottomDialogSharingRecipientsCloseIcon,
      @NonNull final TextView bottomDialogSharingRecipientsDeleteNumberButton,
      @NonNull final TextView bottomDialogSharingRecipientsMessage,
      @NonNull final RadioButton bottomDialogSharingRecipientsRadioButtonId1,
      @NonNull final RadioButton bottomDialogSharingRecipientsRadioButtonId2,
      @NonNull final RadioButton bottomDialogSharingRecipientsRadioButtonId3,
      @NonNull final RadioGroup bottomDialogSharingRecipientsRadioGroup,
      @NonNull final TextView bottomDialogSharingRecipientsTitle) {
    this.rootView = rootView;
    this.bottomDialogSharingRecipientsCloseIcon = bottomDialogSharingRecipientsCloseIcon;
    this.bottomDialogSharingRecipientsDeleteNumberButton = bottomDialogSharingRecipientsDeleteNumberButton;
    this.bottomDialogSharingRecipientsMessage = bottomDialogSharingRecipientsMessage;
    this.bottomDialogSharingRecipientsRadioButtonId1 = bottomDialogSharingRecipientsRadioButtonId1;
    this.bottomDialogSharingRecipientsRadioButtonId2 = bottomDialogSharingRecipientsRadioButtonId2;
    this.bottomDialogSharingRecipientsRadioButtonId3 = bottomDialogSharingRecipientsRadioButtonId3;
    this.bottomDialogSharingRecipientsRadioGroup = bottomDialogSharingRecipientsRadioGroup;
    this.bottomDialogSharingRecipientsTitle = bottomDialogSharingRecipientsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDonorSharingRecipientsBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDonorSharingRecipientsBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Attach stays off so the inflater returns the layout root, which bind needs. A requested
    // attachment follows through addView, so parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_bottom_sheet_donor_sharing_recipients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDonorSharingRecipientsBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups follow the field order, not the layout order, and stop at the first failure: with
      // the message and title both missing, only the message ID is reported.
      id = R.id.bottom_dialog_sharing_recipients_close_icon;
      final ImageView bottomDialogSharingRecipientsCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsCloseIcon == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_sharing_recipients_delete_number_button;
      final TextView bottomDialogSharingRecipientsDeleteNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsDeleteNumberButton == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_sharing_recipients_message;
      final TextView bottomDialogSharingRecipientsMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsMessage == null) {
        break missingId;
      }

      // Each radio button is found from the root, not through the RadioGroup, so bind only needs
      // the ID to exist somewhere below rootView; where the buttons sit in the tree is not
      // checked.
      id = R.id.bottom_dialog_sharing_recipients_radio_button_id_1;
      final RadioButton bottomDialogSharingRecipientsRadioButtonId1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsRadioButtonId1 == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_sharing_recipients_radio_button_id_2;
      final RadioButton bottomDialogSharingRecipientsRadioButtonId2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsRadioButtonId2 == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_sharing_recipients_radio_button_id_3;
      final RadioButton bottomDialogSharingRecipientsRadioButtonId3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsRadioButtonId3 == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_sharing_recipients_radio_group;
      // The generic result is cast to RadioGroup; a view of another class under this ID throws
      // ClassCastException instead of the missing-view error.
      final RadioGroup bottomDialogSharingRecipientsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsRadioGroup == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_sharing_recipients_title;
      final TextView bottomDialogSharingRecipientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSharingRecipientsTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast requires rootView to be a LinearLayout, as this
      // layout's root is.
      return new DialogBottomSheetDonorSharingRecipientsBinding((LinearLayout) rootView,
          bottomDialogSharingRecipientsCloseIcon, bottomDialogSharingRecipientsDeleteNumberButton,
          bottomDialogSharingRecipientsMessage, bottomDialogSharingRecipientsRadioButtonId1,
          bottomDialogSharingRecipientsRadioButtonId2, bottomDialogSharingRecipientsRadioButtonId3,
          bottomDialogSharingRecipientsRadioGroup, bottomDialogSharingRecipientsTitle);
    }
    // getResourceName maps the failing numeric ID back to its resource name, so the message shows
    // which child of the layout is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
