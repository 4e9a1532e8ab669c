/*
 * Holds the parking screen's single required argument, a ParkingLauncher kept under the key
 * "launcher". fromBundle and fromSavedStateHandle rebuild it from stored state, and Builder
 * creates it for a navigation call. Each of these paths either puts a non-null launcher into the
 * map or throws. toBundle and toSavedStateHandle write it back under the same key, and equality
 * and hashing compare only that launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;

public class ParkingFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; getLauncher casts the value on the way out.
   */
  private final HashMap arguments = new HashMap();

  private ParkingFragmentArgs() {
  }

  /**
   * Copying here keeps a built instance independent of the Builder's map after build returns.
   */
  private ParkingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ParkingFragmentArgs fromBundle(Bundle bundle) {
    ParkingFragmentArgs __result = new ParkingFragmentArgs();
    // Lets the Bundle resolve ParkingLauncher's class when it unmarshals the value; without this,
    // reading a custom Parcelable or Serializable may fail.
    bundle.setClassLoader(ParkingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Rejects launcher types that cannot be stored in a Bundle before any read is attempted,
      // throwing UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
        ParkingLauncher launcher = (ParkingLauncher) bundle.get("launcher");
        // A present key holding null fails here with its own message, separate from the
        // missing-key case.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ParkingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ParkingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ParkingFragmentArgs __result = new ParkingFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No Parcelable or Serializable check on this path; a stored value of the wrong type
      // surfaces as a ClassCastException from the cast.
      ParkingLauncher launcher = (ParkingLauncher) savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ParkingLauncher getLauncher() {
    // Null only when the key is missing, which the factories and Builder do not allow.
    return (ParkingLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ParkingLauncher launcher = (ParkingLauncher) arguments.get("launcher");
      // Parcelable takes precedence, so a type implementing both interfaces is stored with
      // putParcelable, and putSerializable is reached only for Serializable-only types.
      if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ParkingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ParkingLauncher launcher = (ParkingLauncher) arguments.get("launcher");
      // Uses the same Parcelable-first order as toBundle, so both outputs store the launcher the
      // same way.
      if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ParkingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ParkingFragmentArgs that = (ParkingFragmentArgs) object;
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Delegates to ParkingLauncher.equals, so two instances are equal exactly when their launchers
    // are.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // For example, a launcher hash of 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ParkingFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so any change made through this Builder does not
     * alter the original.
     */
    public Builder(ParkingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(ParkingLauncher launcher) {
      // Enforces the same non-null rule as fromBundle for arguments created in code.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ParkingFragmentArgs build() {
      // Each call produces a new instance from a copy of the current map, so the Builder can be
      // reused after build.
      ParkingFragmentArgs result = new ParkingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull ParkingLauncher launcher) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingLauncher getLauncher() {
      // Declared @NonNull because the constructors and setLauncher never leave a null launcher in
      // the map.
      return (ParkingLauncher) arguments.get("launcher");
    }
  }
}
