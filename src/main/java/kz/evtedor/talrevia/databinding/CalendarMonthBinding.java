/*
 * Gives typed access to the calendar month layout, a LinearLayout root with a single required
 * child, monthHeaderText. inflate builds the tree and defers to bind. bind finds that child once
 * by ID and wraps root and child in a binding, or throws if the child is absent.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class CalendarMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthHeaderText;

  private CalendarMonthBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView monthHeaderText) {
    this.rootView = rootView;
    this.monthHeaderText = monthHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach stays off so the root, not the parent, is bound. The optional addView below then
    // attaches it, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.monthHeaderText;
      final TextView monthHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (monthHeaderText == null) {
        break missingId;
      }

      // Binding a view that is not a LinearLayout throws ClassCastException at this cast.
      return new CalendarMonthBinding((LinearLayout) rootView, monthHeaderText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
