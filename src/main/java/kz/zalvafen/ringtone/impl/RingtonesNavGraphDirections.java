/*
 * Creates the request that opens the shared bottom sheet from anywhere in this graph.
 * `toBottomSheet` checks the launcher and wraps it in a `ToBottomSheet`, whose `getActionId` and
 * `getArguments` the navigation controller reads when navigating. The launcher is kept in a map
 * under "launcher" and written into the `Bundle` as a `Parcelable` or a `Serializable`, according
 * to its declared type.
 */
package kz.zalvafen.ringtone.impl;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;

/**
 * Graph-wide actions of the ringtones graph: the shared bottom-sheet action.
 */
public class RingtonesNavGraphDirections {
  /**
   * No instances are made; callers go through `toBottomSheet`.
   */
  private RingtonesNavGraphDirections() {
  }

  @NonNull
  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  public static class ToBottomSheet implements NavDirections {
    /**
     * One entry, "launcher", is present from construction on; the constructor and `setLauncher`
     * both throw `IllegalArgumentException` on null.
     */
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns the same object for chaining; the action id does
     * not change.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // Decided from `BottomSheetLauncher`'s declared type. `Parcelable` wins over
        // `Serializable` when both apply, and a type with neither makes this call throw
        // `UnsupportedOperationException`.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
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
      // The class check above means both sides share one action id, so only the launcher can make
      // them differ.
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
      // For example, a launcher hash of 5 gives 36 here, and the next line yields 36 * 31 +
      // actionId, that is 1116 + actionId.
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
