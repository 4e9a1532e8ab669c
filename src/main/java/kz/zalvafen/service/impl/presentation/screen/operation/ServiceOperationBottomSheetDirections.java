/*
 * Defines the navigation actions available from the service operation bottom sheet: one opens
 * another bottom sheet and one opens a browser screen. Each action class keeps a single non-null
 * "launcher" in a map, fixes its own action id, and turns the launcher into a Bundle only when the
 * navigation controller asks through getArguments. equals and hashCode combine the launcher with
 * the action id, so actions of the same kind with equal launchers compare equal and hash alike.
 */
package kz.zalvafen.service.impl.presentation.screen.operation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.service.impl.R;

/**
 * Holds only static factories; the private constructor stops it from being instantiated.
 */
public class ServiceOperationBottomSheetDirections {
  private ServiceOperationBottomSheetDirections() {
  }

  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  public static ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
    return new ToBrowser(launcher);
  }

  public static class ToBottomSheet implements NavDirections {
    /**
     * Holds the launcher under "launcher", the argument name the target destination reads from the
     * Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher on this action and returns the same object for chaining; the action id
     * cannot be changed.
     */
    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Encodes the launcher into a new Bundle on each call, preferring putParcelable when its type
     * is Parcelable and otherwise putSerializable; a type that is neither throws
     * UnsupportedOperationException only now, not when the action was created.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Resource id of this action in the navigation graph, which the navigation controller uses to
     * find the destination.
     */
    @Override
    public int getActionId() {
      return R.id.toBottomSheet;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    /**
     * The action id check never fails between two ToBottomSheet objects, since both return the
     * same constant; the launcher decides equality.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheet that = (ToBottomSheet) object;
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

    /**
     * Worked example: a launcher hashing to 4 with an action id of 9 yields 31 × (31 + 4) + 9 =
     * 1094; large values simply wrap around in int arithmetic.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape as ToBottomSheet, but carries a BrowserLauncher and uses the browser action id.
   */
  public static class ToBrowser implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBrowser(@NonNull BrowserLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public ToBrowser setLauncher(@NonNull BrowserLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * The Bundle is rebuilt on every call, so a launcher set later through setLauncher is seen
     * only by later calls.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        BrowserLauncher launcher = (BrowserLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(BrowserLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BrowserLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BrowserLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toBrowser;
    }

    @SuppressWarnings({"unchecked", "unused"})
    @NonNull
    public BrowserLauncher getLauncher() {
      return (BrowserLauncher) arguments.get("launcher");
    }

    /**
     * getClass is compared before any field, so a ToBrowser never equals a ToBottomSheet even when
     * their launchers are equal.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBrowser that = (ToBrowser) object;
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToBrowser(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
