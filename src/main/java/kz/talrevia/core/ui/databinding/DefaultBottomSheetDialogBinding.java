/*
 * Wraps the inflated default_bottom_sheet_dialog layout in a typed holder. The inflate overloads
 * build the view tree from the layout and pass its root to bind, which looks up each required
 * child by id and hands them all to the private constructor, so every holder comes out of bind
 * with all five views found. If a child is missing, bind throws instead of returning a partial
 * holder. The fields are final and are set only in the constructor.
 */
package kz.talrevia.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.talrevia.core.ui.R;

/**
 * Holds the views of default_bottom_sheet_dialog: an image, a title, a message and a positive and a
 * negative button, all hidden until the dialog fills them.
 */
public final class DefaultBottomSheetDialogBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it gets to LinearLayout, so binding a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView defaultBottomSheetDialogImage;

  @NonNull
  public final TextView defaultBottomSheetDialogMessage;

  @NonNull
  public final Button defaultBottomSheetDialogNegativeButton;

  @NonNull
  public final Button defaultBottomSheetDialogPositiveButton;

  @NonNull
  public final TextView defaultBottomSheetDialogTitle;

  /**
   * Private, so bind is the only way to get a holder, and it passes only views it has already
   * checked for null.
   */
  private DefaultBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView defaultBottomSheetDialogImage,
      @NonNull TextView defaultBottomSheetDialogMessage,
      @NonNull Button defaultBottomSheetDialogNegativeButton,
      @NonNull Button defaultBottomSheetDialogPositiveButton,
      @NonNull TextView defaultBottomSheetDialogTitle) {
    this.rootView = rootView;
    this.defaultBottomSheetDialogImage = defaultBottomSheetDialogImage;
    this.defaultBottomSheetDialogMessage = defaultBottomSheetDialogMessage;
    this.defaultBottomSheetDialogNegativeButton = defaultBottomSheetDialogNegativeButton;
    this.defaultBottomSheetDialogPositiveButton = defaultBottomSheetDialogPositiveButton;
    this.defaultBottomSheetDialogTitle = defaultBottomSheetDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params here and the returned view is the layout's own root, which bind needs; the root is
    // then added to the parent below.
    View root = inflater.inflate(R.layout.default_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in this order: image, message, negative button, positive button, title; if
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.defaultBottomSheetDialogImage;
      ImageView defaultBottomSheetDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomSheetDialogImage == null) {
        break missingId;
      }

      id = R.id.defaultBottomSheetDialogMessage;
      TextView defaultBottomSheetDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomSheetDialogMessage == null) {
        break missingId;
      }

      id = R.id.defaultBottomSheetDialogNegativeButton;
      Button defaultBottomSheetDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomSheetDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.defaultBottomSheetDialogPositiveButton;
      Button defaultBottomSheetDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomSheetDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.defaultBottomSheetDialogTitle;
      TextView defaultBottomSheetDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultBottomSheetDialogTitle == null) {
        break missingId;
      }

      return new DefaultBottomSheetDialogBinding((LinearLayout) rootView,
          defaultBottomSheetDialogImage, defaultBottomSheetDialogMessage,
          defaultBottomSheetDialogNegativeButton, defaultBottomSheetDialogPositiveButton,
          defaultBottomSheetDialogTitle);
    }
    // getResourceName gives the id's full "package:type/entry" name for the message; it runs only
    // after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
