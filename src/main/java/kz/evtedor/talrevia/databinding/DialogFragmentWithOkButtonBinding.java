/*
 * Binds the dialog_fragment_with_ok_button layout, rooted at a LinearLayout, to eight views: the
 * RelativeLayout buttonsView, two label texts, a content container, a divider, and the TextViews
 * cancelButton, okButton and okDialogButton. inflate loads the layout and calls bind, which
 * requires every one of the eight ids and throws on the first missing one. Because all eight are
 * required, a layout that lacks any of them cannot be bound with this class.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

/**
 * Its fields are set once in the constructor and never reassigned, so a binding stays tied to the
 * view tree it was made from.
 */
public final class DialogFragmentWithOkButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonsView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout contentViewGroup;

  @NonNull
  public final TextView detailLabelTextView;

  @NonNull
  public final View horizontalLineView;

  @NonNull
  public final TextView labelTextView;

  /**
   * okButton and okDialogButton are separate ids, each checked on its own, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView okDialogButton;

  private DialogFragmentWithOkButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonsView, @NonNull TextView cancelButton,
      @NonNull LinearLayout contentViewGroup, @NonNull TextView detailLabelTextView,
      @NonNull View horizontalLineView, @NonNull TextView labelTextView, @NonNull TextView okButton,
      @NonNull TextView okDialogButton) {
    this.rootView = rootView;
    this.buttonsView = buttonsView;
    this.cancelButton = cancelButton;
    this.contentViewGroup = contentViewGroup;
    this.detailLabelTextView = detailLabelTextView;
    this.horizontalLineView = horizontalLineView;
    this.labelTextView = labelTextView;
    this.okButton = okButton;
    this.okDialogButton = okDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWithOkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWithOkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done by addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_with_ok_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWithOkButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eight checks run in field order. For example, with detailLabelTextView and okButton both
    // absent, id holds detailLabelTextView's id when the block is left, so that is the name
    // thrown.
    missingId: {
      id = R.id.buttonsView;
      RelativeLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contentViewGroup;
      LinearLayout contentViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentViewGroup == null) {
        break missingId;
      }

      id = R.id.detailLabelTextView;
      TextView detailLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelTextView == null) {
        break missingId;
      }

      id = R.id.horizontalLineView;
      View horizontalLineView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.okDialogButton;
      TextView okDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (okDialogButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a wrong root type
      // surfaces as a ClassCastException and not as the missing-view error.
      return new DialogFragmentWithOkButtonBinding((LinearLayout) rootView, buttonsView, cancelButton,
          contentViewGroup, detailLabelTextView, horizontalLineView, labelTextView, okButton,
          okDialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
