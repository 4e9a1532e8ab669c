/*
 * Binds the country selection field, whose root is a TextInputLayout wrapping a TextInputEditText.
 * inflate creates the layout and may add it to a parent before calling bind. bind finds the edit
 * text by id and reuses the root for the layout field, so only one view can be reported missing.
 */
package kz.zalvafen.roaming.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.zalvafen.roaming.impl.R;

public final class LayoutSelectCountryBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText countryFieldEditText;

  /**
   * Always the same TextInputLayout instance as rootView.
   */
  @NonNull
  public final TextInputLayout countryTextInputLayout;

  private LayoutSelectCountryBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText countryFieldEditText,
      @NonNull TextInputLayout countryTextInputLayout) {
    this.rootView = rootView;
    this.countryFieldEditText = countryFieldEditText;
    this.countryTextInputLayout = countryTextInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; the optional addView below attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the edit text is looked up; if it is missing, control breaks to the
      // NullPointerException that names its id.
      id = R.id.country_field_edit_text;
      TextInputEditText countryFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (countryFieldEditText == null) {
        break missingId;
      }

      // The text input layout is the root itself, so it is cast rather than searched for and is
      // never reported missing. A root of another type throws ClassCastException here.
      TextInputLayout countryTextInputLayout = (TextInputLayout) rootView;

      return new LayoutSelectCountryBinding((TextInputLayout) rootView, countryFieldEditText,
          countryTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
