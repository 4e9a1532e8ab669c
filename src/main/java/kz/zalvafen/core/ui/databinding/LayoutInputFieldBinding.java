/*
 * Merges the input-field layout into a caller's parent and exposes seven views beneath it: a data
 * holder, a text input wrapper, its edit text, two image views and two text views. inflate
 * attaches the layout to the parent and hands that same parent to bind, which makes it the root.
 * bind returns a binding only when all seven views are present. Neither inflate overload here
 * leaves the view detached, so a parent must always be supplied.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.zalvafen.core.ui.R;

public final class LayoutInputFieldBinding implements ViewBinding {
  /**
   * Typed as plain View because bind never casts the root; after inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView inputFieldActionIcon;

  @NonNull
  public final TextView inputFieldCountText;

  @NonNull
  public final ConstraintLayout inputFieldDataHolder;

  @NonNull
  public final TextInputEditText inputFieldEditText;

  @NonNull
  public final TextView inputFieldExtraText;

  @NonNull
  public final TextInputLayout inputFieldInputWrapper;

  @NonNull
  public final ImageView inputFieldSecondaryIcon;

  private LayoutInputFieldBinding(@NonNull View rootView, @NonNull ImageView inputFieldActionIcon,
      @NonNull TextView inputFieldCountText, @NonNull ConstraintLayout inputFieldDataHolder,
      @NonNull TextInputEditText inputFieldEditText, @NonNull TextView inputFieldExtraText,
      @NonNull TextInputLayout inputFieldInputWrapper,
      @NonNull ImageView inputFieldSecondaryIcon) {
    this.rootView = rootView;
    this.inputFieldActionIcon = inputFieldActionIcon;
    this.inputFieldCountText = inputFieldCountText;
    this.inputFieldDataHolder = inputFieldDataHolder;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldExtraText = inputFieldExtraText;
    this.inputFieldInputWrapper = inputFieldInputWrapper;
    this.inputFieldSecondaryIcon = inputFieldSecondaryIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once, naming "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the views attach to it and the call returns parent, which is why
    // bind is given parent directly.
    inflater.inflate(R.layout.layout_input_field, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutInputFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      // The IDs are tried in alphabetical order, not layout order, so when several views are
      // absent the one reported is the first in this sequence.
      id = R.id.input_field_action_icon;
      ImageView inputFieldActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldActionIcon == null) {
        break missingId;
      }

      id = R.id.input_field_count_text;
      TextView inputFieldCountText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldCountText == null) {
        break missingId;
      }

      id = R.id.input_field_data_holder;
      // findChildViewById returns its match cast to the expected type, so a view with this ID but
      // of another class fails with ClassCastException here rather than producing null.
      ConstraintLayout inputFieldDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldDataHolder == null) {
        break missingId;
      }

      id = R.id.input_field_edit_text;
      // The edit text and its TextInputLayout are looked up separately, so nothing here checks
      // that one is nested inside the other.
      TextInputEditText inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      id = R.id.input_field_extra_text;
      TextView inputFieldExtraText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldExtraText == null) {
        break missingId;
      }

      id = R.id.input_field_input_wrapper;
      TextInputLayout inputFieldInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldInputWrapper == null) {
        break missingId;
      }

      id = R.id.input_field_secondary_icon;
      ImageView inputFieldSecondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldSecondaryIcon == null) {
        break missingId;
      }

      return new LayoutInputFieldBinding(rootView, inputFieldActionIcon, inputFieldCountText,
          inputFieldDataHolder, inputFieldEditText, inputFieldExtraText, inputFieldInputWrapper,
          inputFieldSecondaryIcon);
    }
    // For example, if only input_field_secondary_icon is missing, the six earlier lookups succeed,
    // id is left at R.id.input_field_secondary_icon and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
