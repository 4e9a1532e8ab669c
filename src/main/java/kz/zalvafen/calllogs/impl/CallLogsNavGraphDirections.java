/*
 * Builds the navigation action that opens a bottom sheet, carrying exactly one required
 * BottomSheetLauncher. toBottomSheet wraps the launcher in a ToBottomSheet whose private map
 * stores it under "launcher". Navigation code then reads getActionId for the destination and
 * getArguments for the bundle. The constructor and setLauncher both reject null, so a built action
 * always holds a non-null launcher.
 */
package kz.zalvafen.calllogs.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class CallLogsNavGraphDirections {
  private CallLogsNavGraphDirections() {
  }

  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  public static class ToBottomSheet implements NavDirections {
    /**
     * Only the constructor and setLauncher write to this map, always under the key "launcher" and
     * never with null, so getLauncher returns the current launcher.
     */
    private final HashMap arguments = new HashMap();

    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // The bundle method is chosen from the declared type BottomSheetLauncher, not the runtime
        // object. If that type implements Parcelable, the launcher goes in with putParcelable;
        // otherwise it goes in with putSerializable. If the type implements neither, the exception
        // is thrown when the bundle is built, not when the action is created.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheet that = (ToBottomSheet) object;
      // Two actions are equal when both hold a launcher and those launchers are equal; the action
      // id comparison always passes, because both sides return the same constant.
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
      // Example: a launcher whose hash is 5 gives 31*(31*1+5)+actionId = 1116+actionId, so equal
      // launchers give equal hashes, as equals requires.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
