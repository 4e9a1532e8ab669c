/*
 * Holds the one required argument of the car models screen, a CarModelsLauncher kept in a private
 * map under the key "launcher". Instances come from fromBundle or fromSavedStateHandle, which
 * throw when the key is missing or its value is null, or from Builder, whose setters also reject
 * null. toBundle and toSavedStateHandle write the launcher back under the same key, so each pair
 * round-trips it.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CarModelsFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; every reader casts the value back to CarModelsLauncher, so
   * nothing else may be stored under "launcher".
   */
  private final HashMap arguments = new HashMap();

  private CarModelsFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the given map, so changing a Builder after build()
   * leaves built instances unchanged.
   */
  private CarModelsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarModelsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CarModelsFragmentArgs __result = new CarModelsFragmentArgs();
    // Uses this class's loader when the bundle unparcels its values, so a Parcelable launcher
    // class from this module can be found; the default loader may not see it.
    bundle.setClassLoader(CarModelsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      CarModelsLauncher launcher;
      // The check is on the declared class, not the stored object, so it gives the same answer on
      // every call; a launcher type that is neither Parcelable nor Serializable throws
      // UnsupportedOperationException even when the key is present.
      if (Parcelable.class.isAssignableFrom(CarModelsLauncher.class) || Serializable.class.isAssignableFrom(CarModelsLauncher.class)) {
        launcher = (CarModelsLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(CarModelsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
  public static CarModelsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CarModelsFragmentArgs __result = new CarModelsFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      CarModelsLauncher launcher;
      // The generic get casts by assignment, with no Parcelable or Serializable check; a value of
      // another type under "launcher" fails here with ClassCastException.
      launcher = savedStateHandle.get("launcher");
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
  public CarModelsLauncher getLauncher() {
    return (CarModelsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      CarModelsLauncher launcher = (CarModelsLauncher) arguments.get("launcher");
      // A null launcher takes the Parcelable branch, where casting null succeeds; otherwise the
      // declared type chooses putParcelable or putSerializable, the same test fromBundle applies
      // when reading.
      if (Parcelable.class.isAssignableFrom(CarModelsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CarModelsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CarModelsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      CarModelsLauncher launcher = (CarModelsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(CarModelsLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CarModelsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CarModelsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CarModelsFragmentArgs that = (CarModelsFragmentArgs) object;
    // Key presence is compared first because getLauncher returns null both for a missing key and a
    // stored null, which the next check alone cannot tell apart.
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
    // Only the launcher counts, matching equals: a launcher whose hash code is 5 gives 31 * 1 + 5
    // = 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarModelsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance, so setLauncher can swap the launcher without
     * changing original.
     */
    public Builder(CarModelsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CarModelsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public CarModelsFragmentArgs build() {
      CarModelsFragmentArgs result = new CarModelsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull CarModelsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    public CarModelsLauncher getLauncher() {
      return (CarModelsLauncher) arguments.get("launcher");
    }
  }
}
