/*
 * Builds the navigation requests that leave the record filter screen. toCalendarFragment wraps a
 * CalendarLauncher in a ToCalendarFragment, and the navigation component reads that object's
 * action id and argument Bundle to move to the calendar destination. toBottomSheet passes its
 * launcher straight to CallLogsNavGraphDirections.toBottomSheet, so the type and bundle of that
 * request are defined there.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher;
import kz.zalvafen.calllogs.impl.CallLogsNavGraphDirections;
import kz.zalvafen.calllogs.impl.R;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class RecordFilterFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factory methods.
   */
  private RecordFilterFragmentDirections() {
  }

  @NonNull
  public static ToCalendarFragment toCalendarFragment(
      @NonNull CalendarLauncher launcher) {
    return new ToCalendarFragment(launcher);
  }

  @NonNull
  public static CallLogsNavGraphDirections.ToBottomSheet toBottomSheet(
      @NonNull BottomSheetLauncher extraLauncher) {
    // Delegates rather than building its own request, so this screen and any other caller of the
    // shared method get the same bottom sheet action.
    return CallLogsNavGraphDirections.toBottomSheet(extraLauncher);
  }

  /**
   * One navigation request: getActionId fixes the action id, and the only argument is the
   * "launcher" entry, which the constructor sets non-null and setLauncher can replace.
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

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so editing the returned Bundle never changes the
      // stored launcher.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        CalendarLauncher launcher = (CalendarLauncher) arguments.get("launcher");
        // Parcelable launcher types, and a null value, go through putParcelable; only a
        // Serializable type reaches putSerializable, and a type with neither interface throws.
        if (Parcelable.class.isAssignableFrom(CalendarLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CalendarLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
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

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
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
      // The action id is compared after the launcher; every instance of this class returns
      // R.id.toCalendarFragment, so equality in practice rests on the launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Folds the action id in after the launcher: a launcher hash of 7 gives 38, then 31 * 38 +
      // action id = 1178 + action id, with int overflow simply wrapping.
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
