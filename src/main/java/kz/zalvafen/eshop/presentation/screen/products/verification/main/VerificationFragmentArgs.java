/*
 * Carries the required VerificationLauncher for the verification screen and converts it among a
 * Bundle, a SavedStateHandle and this object under the key "launcher". The two static readers
 * reject a missing or null launcher with IllegalArgumentException, so a returned instance always
 * has one. The two writers store the launcher back using the interface its declared type
 * implements. Builder starts from either an existing instance or a launcher, and build copies its
 * map into a new instance.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class VerificationFragmentArgs implements NavArgs {
  /**
   * Argument storage keyed by name; only "launcher" is written, always with a VerificationLauncher
   * value.
   */
  private final HashMap arguments = new HashMap();

  private VerificationFragmentArgs() {
  }

  private VerificationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setLauncher calls on the Builder do not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerificationFragmentArgs __result = new VerificationFragmentArgs();
    // Sets the class loader first, so a parcelled VerificationLauncher can be rebuilt from this
    // app's classes when the Bundle is read.
    bundle.setClassLoader(VerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Rejects a launcher type that can be stored neither as Parcelable nor as Serializable,
      // before any value is read.
      if (!Parcelable.class.isAssignableFrom(VerificationLauncher.class)
          && !Serializable.class.isAssignableFrom(VerificationLauncher.class)) {
        throw new UnsupportedOperationException(VerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type under "launcher" fails here with ClassCastException.
      VerificationLauncher launcher = (VerificationLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default is declared, so a missing key is an error rather than an empty argument.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VerificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VerificationFragmentArgs __result = new VerificationFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // Unlike fromBundle, this path needs no class loader or type check; it only enforces
      // presence and non-null.
      VerificationLauncher launcher = (VerificationLauncher) savedStateHandle.get("launcher");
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
  @NonNull
  public VerificationLauncher getLauncher() {
    // Non-null for instances from the readers or from Builder, since each of those paths rejects
    // null.
    return (VerificationLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      VerificationLauncher launcher = (VerificationLauncher) arguments.get("launcher");
      // Decided by the declared class, not the runtime value: Parcelable first, then Serializable,
      // otherwise UnsupportedOperationException on every call.
      if (Parcelable.class.isAssignableFrom(VerificationLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(VerificationLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(VerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      VerificationLauncher launcher = (VerificationLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(VerificationLauncher.class) || launcher == null) {
        // Applies the same cast rule as toBundle, so both stored forms of the argument match.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(VerificationLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(VerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerificationFragmentArgs that = (VerificationFragmentArgs) object;
    // An instance that holds the key never equals one without it, even if both launchers would
    // read as null.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 plus the launcher's hash, or 31 when none is stored, matching the single field
    // compared in equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerificationFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(VerificationFragmentArgs original) {
      // Copies original's map, so edits made here leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * The null check here means build always receives a map that holds a launcher.
     */
    public Builder(@NonNull VerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public VerificationFragmentArgs build() {
      // Each build returns a new instance over a copy of the current map, so repeated builds are
      // independent.
      VerificationFragmentArgs result = new VerificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull VerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerificationLauncher getLauncher() {
      return (VerificationLauncher) arguments.get("launcher");
    }
  }
}
