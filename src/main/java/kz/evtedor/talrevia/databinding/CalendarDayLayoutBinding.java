/*
 * Gives typed access to the views of the calendar day layout: a FrameLayout root holding
 * bgRoundView and calendarDayText. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID once and returns a binding whose fields stay fixed for its
 * lifetime, or throws naming the first ID it could not find. Callers keep the binding and read the
 * public fields instead of searching the tree again.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kz.evtedor.talrevia.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgRoundView;

  @NonNull
  public final TextView calendarDayText;

  private CalendarDayLayoutBinding(@NonNull final FrameLayout rootView,
      @NonNull final View bgRoundView, @NonNull final TextView calendarDayText) {
    this.rootView = rootView;
    this.bgRoundView = bgRoundView;
    this.calendarDayText = calendarDayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach off makes the inflater return the layout root, not the parent, and
    // that root is what bind needs; the parent still supplies layout params. When attachToParent
    // is true, parent must not be null, since addView is called on it.
    final View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull final View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.bgRoundView;
      final View bgRoundView = ViewBindings.findChildViewById(rootView, id);
      if (bgRoundView == null) {
        break missingId;
      }

      id = R.id.calendarDayText;
      final TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      // The cast holds only when rootView is a FrameLayout, as this layout's root is; any other
      // view type throws ClassCastException.
      return new CalendarDayLayoutBinding((FrameLayout) rootView, bgRoundView, calendarDayText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
