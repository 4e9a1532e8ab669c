/*
 * Binds the dialog_calendar_period layout, whose root is a LinearLayout, to five typed views, one
 * of them a third-party CalendarView. inflate loads the layout and delegates to bind, which checks
 * each id in a fixed order and either returns a fully populated binding or throws. Hosts reach the
 * views through the public fields and the root through getRoot.
 */
package kz.evtedor.talrevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendarview.CalendarView;

import kz.evtedor.talrevia.R;

public final class DialogCalendarPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyBv;

  /**
   * Typed as the library's CalendarView rather than a platform widget, so its own API is reachable
   * without a cast.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final TextView startTextView;

  private DialogCalendarPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView applyBv,
      @NonNull CalendarView calendarView, @NonNull ImageView closeImageView,
      @NonNull TextView endTextView, @NonNull TextView startTextView) {
    this.rootView = rootView;
    this.applyBv = applyBv;
    this.calendarView = calendarView;
    this.closeImageView = closeImageView;
    this.endTextView = endTextView;
    this.startTextView = startTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent fixed at false and adds the root itself afterwards. The parent
   * still supplies layout params, and it must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogCalendarPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calendar_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. For example, if both calendarView and endTextView are missing,
    // the thrown message names calendarView because it is checked first.
    missingId: {
      id = R.id.applyBv;
      TextView applyBv = ViewBindings.findChildViewById(rootView, id);
      if (applyBv == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.endTextView;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.startTextView;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other root type fails here with a
      // ClassCastException, even after all lookups succeeded.
      return new DialogCalendarPeriodBinding((LinearLayout) rootView, applyBv, calendarView,
          closeImageView, endTextView, startTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
