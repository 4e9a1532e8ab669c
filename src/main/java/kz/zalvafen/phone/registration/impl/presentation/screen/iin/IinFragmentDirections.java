/*
 * Builds the navigation requests that leave the IIN screen: one to face scan carrying a
 * FaceScanLauncher and one to the error screen carrying an ErrorLauncher. Each factory returns a
 * NavDirections object whose getActionId names the action in the navigation resources and whose
 * getArguments packs the launcher into a Bundle under the "launcher" key. The two classes share no
 * state; each keeps its own map, validates against null on every write, and decides at read time
 * whether to store the launcher as Parcelable or Serializable.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher;
import kz.zalvafen.phone.registration.api.presentation.screen.face.FaceScanLauncher;
import kz.zalvafen.phone.registration.impl.R;

public class IinFragmentDirections {
  /**
   * Private so that only the static factories below are used.
   */
  private IinFragmentDirections() {
  }

  /**
   * A null launcher makes the constructor throw IllegalArgumentException before any direction
   * exists.
   */
  @NonNull
  public static ToFaceScan toFaceScan(@NonNull FaceScanLauncher launcher) {
    return new ToFaceScan(launcher);
  }

  @NonNull
  public static ToError toError(@NonNull ErrorLauncher launcher) {
    return new ToError(launcher);
  }

  /**
   * Holds the face-scan launcher; setLauncher can replace it until the direction is used.
   */
  public static class ToFaceScan implements NavDirections {
    /**
     * Map from argument name to value; only "launcher" is ever stored.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToFaceScan(@NonNull FaceScanLauncher launcher) {
      // The annotation alone is not enforced, so this run-time check is what keeps null out of the
      // map.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFaceScan setLauncher(@NonNull FaceScanLauncher launcher) {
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
      // Fresh Bundle per call; editing it never changes this direction.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        FaceScanLauncher launcher = (FaceScanLauncher) arguments.get("launcher");
        // Parcelable is chosen when the declared type allows it, and null is also routed here
        // because a null cast never fails.
        if (Parcelable.class.isAssignableFrom(FaceScanLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(FaceScanLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Thrown only when the arguments are read, not when the direction is built.
          throw new UnsupportedOperationException(FaceScanLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the face-scan action; it also takes part in equals and hashCode.
      return R.id.toFaceScan;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FaceScanLauncher getLauncher() {
      // Returns the stored object itself, not a copy.
      return (FaceScanLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToFaceScan that = (ToFaceScan) object;
      // Presence of the key is compared before the values so an absent launcher does not match an
      // explicit null.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Equal but distinct launcher objects make the directions equal.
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
      // Example: a launcher hash of 7 and an action id of 50 give 31*(31+7)+50 = 1228.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Yields "ToFaceScan(actionId=<id>){launcher=<launcher>}", for logging.
      return "ToFaceScan(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same rules as ToFaceScan, but it carries an ErrorLauncher to the error destination.
   */
  public static class ToError implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToError(@NonNull ErrorLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToError setLauncher(@NonNull ErrorLauncher launcher) {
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
        ErrorLauncher launcher = (ErrorLauncher) arguments.get("launcher");
        // Routing into the Bundle depends only on how ErrorLauncher is declared.
        if (Parcelable.class.isAssignableFrom(ErrorLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ErrorLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Error action id from this module's resources; it is compared in equals.
      return R.id.toError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorLauncher getLauncher() {
      return (ErrorLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToError that = (ToError) object;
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
      // Same hash scheme as ToFaceScan, so equal launchers and ids give equal hashes.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToError(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
