/*
 * Carries the single required RefillByBalanceLauncher argument of the refill-by-balance screen and
 * converts it between a Bundle, a SavedStateHandle and this typed object. Readers enter through
 * fromBundle or fromSavedStateHandle, which both throw IllegalArgumentException when "launcher" is
 * absent or maps to null. Writers use toBundle or toSavedStateHandle, which choose Parcelable or
 * Serializable storage by the launcher's declared type. The nested Builder copies or sets the
 * launcher and produces a new instance with its own map.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefillByBalanceFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map themselves before returning it.
   */
  private RefillByBalanceFragmentArgs() {
  }

  private RefillByBalanceFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the given map, so a Builder that keeps changing its own map after build() does not
    // alter this instance. The launcher object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillByBalanceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillByBalanceFragmentArgs __result = new RefillByBalanceFragmentArgs();
    // Setting the class loader before get lets the Bundle unparcel a launcher of this module's
    // class. Without it, reading a custom Parcelable can fail to find that class.
    bundle.setClassLoader(RefillByBalanceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      RefillByBalanceLauncher launcher;
      // The check is on the declared type, so it passes either for every call or for none. A
      // launcher type that implements neither interface fails here even when a value is present.
      if (Parcelable.class.isAssignableFrom(RefillByBalanceLauncher.class) || Serializable.class.isAssignableFrom(RefillByBalanceLauncher.class)) {
        launcher = (RefillByBalanceLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(RefillByBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but null is rejected just like a missing key, so getLauncher never
      // returns null on an instance built here.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillByBalanceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RefillByBalanceFragmentArgs __result = new RefillByBalanceFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      RefillByBalanceLauncher launcher;
      // Unlike fromBundle, no class loader is set and no type check is made. The stored value is
      // cast directly, so a value of another type throws ClassCastException.
      launcher = (RefillByBalanceLauncher) savedStateHandle.get("launcher");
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
  public RefillByBalanceLauncher getLauncher() {
    return (RefillByBalanceLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RefillByBalanceLauncher launcher = (RefillByBalanceLauncher) arguments.get("launcher");
      // Same declared-type rule as the readers: Parcelable first, then Serializable, otherwise
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(RefillByBalanceLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByBalanceLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RefillByBalanceLauncher launcher = (RefillByBalanceLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillByBalanceLauncher.class) || launcher == null) {
        // Both branches store the same object under "launcher"; the cast only selects the static
        // type passed to set.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByBalanceLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByBalanceLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RefillByBalanceFragmentArgs that = (RefillByBalanceFragmentArgs) object;
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Equality rests on the launcher alone, because this class has no action id.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a launcher with hashCode h gives 31 + h; a null launcher gives 31 + 0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefillByBalanceFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RefillByBalanceFragmentArgs original) {
      // Copies the original's map, so changes made through this Builder leave the original
      // instance untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull RefillByBalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RefillByBalanceFragmentArgs build() {
      // Each build() hands the map to the copying constructor, so successive builds from one
      // Builder give independent instances.
      RefillByBalanceFragmentArgs result = new RefillByBalanceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull RefillByBalanceLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillByBalanceLauncher getLauncher() {
      return (RefillByBalanceLauncher) arguments.get("launcher");
    }
  }
}
