/*
 * Gives typed access to the common new personal tariff item layout: a ConstraintLayout root with
 * priceTextView and valueTextView. inflate builds the tree and passes its root to bind. bind
 * resolves both text views by ID, in that order, and returns them with the root, so callers set
 * text through the fields without further lookups.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class CommonNewPersonalTariffItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView valueTextView;

  private CommonNewPersonalTariffItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView priceTextView, @NonNull final TextView valueTextView) {
    this.rootView = rootView;
    this.priceTextView = priceTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewPersonalTariffItemBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewPersonalTariffItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.common_new_personal_tariff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewPersonalTariffItemBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.priceTextView;
      // findChildViewById searches below rootView, and its generic result is cast to TextView, so
      // a view of another class under this ID throws ClassCastException.
      final TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      // Reached only once priceTextView was found; if both are missing, the error names the price
      // ID.
      final TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new CommonNewPersonalTariffItemBinding((ConstraintLayout) rootView, priceTextView,
          valueTextView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
