/*
 * Attaches the money input layout into a supplied parent and exposes four views found beneath it:
 * a data holder, an extra text view, a TextInputLayout and an edit text. inflate adds the layout
 * to the parent and calls bind with that parent, which therefore becomes the root. The private
 * constructor does no checks of its own and is called only from bind, after all four lookups have
 * succeeded.
 */
package kz.zalvafen.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kz.zalvafen.core.ui.R;

public final class LayoutMoneyInputFieldBinding implements ViewBinding {
  /**
   * The view passed to bind; when created by inflate this is the caller's parent, not a root of
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout moneyFieldDataHolder;

  @NonNull
  public final TextView moneyFieldExtraText;

  @NonNull
  public final TextInputEditText moneyInputFieldEditText;

  @NonNull
  public final TextInputLayout moneyInputFieldLayout;

  private LayoutMoneyInputFieldBinding(@NonNull View rootView,
      @NonNull ConstraintLayout moneyFieldDataHolder, @NonNull TextView moneyFieldExtraText,
      @NonNull TextInputEditText moneyInputFieldEditText,
      @NonNull TextInputLayout moneyInputFieldLayout) {
    this.rootView = rootView;
    this.moneyFieldDataHolder = moneyFieldDataHolder;
    this.moneyFieldExtraText = moneyFieldExtraText;
    this.moneyInputFieldEditText = moneyInputFieldEditText;
    this.moneyInputFieldLayout = moneyInputFieldLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoneyInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because the layout can only be added into an existing
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches since parent is non-null; its return value equals parent and
    // is not needed.
    inflater.inflate(R.layout.layout_money_input_field, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMoneyInputFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing ID is reported by name.
    int id;
    missingId: {
      // The four IDs are tried in alphabetical order, and each failure breaks out with id still
      // set to the ID just tried.
      id = R.id.money_field_data_holder;
      ConstraintLayout moneyFieldDataHolder = ViewBindings.findChildViewById(rootView, id);
      if (moneyFieldDataHolder == null) {
        break missingId;
      }

      id = R.id.money_field_extra_text;
      TextView moneyFieldExtraText = ViewBindings.findChildViewById(rootView, id);
      if (moneyFieldExtraText == null) {
        break missingId;
      }

      id = R.id.money_input_field_edit_text;
      // The edit text is found on its own, independent of the TextInputLayout, so the binding does
      // not confirm that the edit text sits inside that layout.
      TextInputEditText moneyInputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputFieldEditText == null) {
        break missingId;
      }

      id = R.id.money_input_field_layout;
      TextInputLayout moneyInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyInputFieldLayout == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null, which lets every field be
      // non-null.
      return new LayoutMoneyInputFieldBinding(rootView, moneyFieldDataHolder, moneyFieldExtraText,
          moneyInputFieldEditText, moneyInputFieldLayout);
    }
    // If, say, both the edit text and the input layout are missing, the edit text is tried first,
    // so id is R.id.money_input_field_edit_text and only that resource is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
