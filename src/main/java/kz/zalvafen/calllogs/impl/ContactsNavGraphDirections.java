/*
 * Defines a bottom-sheet navigation action whose fields, checks and bundle logic match the
 * call-logs directions class, so both return the same R.id.toBottomSheet. The static toBottomSheet
 * factory is the only way to create a ToBottomSheet. setLauncher replaces the stored launcher and
 * returns the same object, so calls can be chained before the action is handed to navigation.
 */
package kz.zalvafen.calllogs.impl;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

public class ContactsNavGraphDirections {
  private ContactsNavGraphDirections() {
  }

  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  public static class ToBottomSheet implements NavDirections {
    /**
     * Holds the single argument under the key "launcher". Because both writers reject null, the
     * entry is present and non-null from construction onward.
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
        // Parcelable is checked before Serializable. A launcher type that implements both is
        // therefore stored as Parcelable, and a receiver must read it back with the Parcelable
        // accessor under the same key.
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
      // R here resolves to this package's R class, because it is the same package and no other R
      // is imported.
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
      // The key-presence check comes before the launcher comparison, so an action lacking the key
      // can never equal one that has it.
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
      // The hash combines the launcher's hash with the action id, the same fields equals compares.
      // Changing a launcher's hash after the action is put in a HashSet would leave the action in
      // the wrong bucket.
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
