/*
 * Builds navigation requests from the history list screen to three destinations: a period
 * selection bottom sheet, a history details screen and a calendar screen. The details action
 * carries no arguments, so it is only an action id. The other two wrap a required launcher object
 * in a per-instance map under the key "launcher" and turn it into a Bundle when the navigation
 * framework asks for arguments. Each request pairs an R.id action with that Bundle, and equals and
 * hashCode compare both, so two requests with equal launchers and the same action count as the
 * same request.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.SelectPeriodLauncher;

public class HistoryFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static factory methods.
   */
  private HistoryFragmentDirections() {
  }

  /**
   * The returned object already holds the launcher, and setLauncher can still replace it before it
   * is handed to navigation.
   */
  public static ToSelectPeriodBottomSheetFragment toSelectPeriodBottomSheetFragment(
      @NonNull SelectPeriodLauncher launcher) {
    return new ToSelectPeriodBottomSheetFragment(launcher);
  }

  public static NavDirections toHistoryDetailsFragment() {
    // With no arguments, getArguments on this object yields an empty Bundle and only the action id
    // matters.
    return new ActionOnlyNavDirections(R.id.toHistoryDetailsFragment);
  }

  public static ToCalendarFragment toCalendarFragment(@NonNull CalendarLauncher launcher) {
    return new ToCalendarFragment(launcher);
  }

  public static class ToSelectPeriodBottomSheetFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor and setLauncher both reject null, so after
     * construction it always holds a non-null "launcher".
     */
    private final HashMap arguments = new HashMap();

    private ToSelectPeriodBottomSheetFragment(@NonNull SelectPeriodLauncher launcher) {
      // @NonNull is only an annotation, so this runtime check makes a null launcher fail here
      // rather than later, when the Bundle is built.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSelectPeriodBottomSheetFragment setLauncher(@NonNull SelectPeriodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectPeriodLauncher launcher = (SelectPeriodLauncher) arguments.get("launcher");
        // The test is on the declared class, not the instance: a Parcelable SelectPeriodLauncher
        // goes through putParcelable, otherwise a Serializable one through putSerializable, and a
        // type that is neither throws when the arguments are built.
        if (Parcelable.class.isAssignableFrom(SelectPeriodLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectPeriodLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectPeriodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toSelectPeriodBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectPeriodLauncher getLauncher() {
      return (SelectPeriodLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToSelectPeriodBottomSheetFragment that = (ToSelectPeriodBottomSheetFragment) object;
      // Equality checks key presence, then the launchers via their own equals, then the action id.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the launcher hash and the action id with the usual 31 multiplier: a launcher hash
      // h and action id a give 31 * (31 + h) + a, so objects equal under equals hash alike.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectPeriodBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same pattern as ToSelectPeriodBottomSheetFragment, but for a CalendarLauncher and the
   * toCalendarFragment action.
   */
  public static class ToCalendarFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCalendarFragment(@NonNull CalendarLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToCalendarFragment setLauncher(@NonNull CalendarLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        CalendarLauncher launcher = (CalendarLauncher) arguments.get("launcher");
        // Bundle write chosen by what CalendarLauncher implements, with Parcelable taking priority
        // over Serializable.
        if (Parcelable.class.isAssignableFrom(CalendarLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CalendarLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(CalendarLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toCalendarFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CalendarLauncher getLauncher() {
      return (CalendarLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCalendarFragment that = (ToCalendarFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCalendarFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
