/*
 * Holds the single required CarLocationLauncher argument of the location screen and moves it
 * between an internal map, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle
 * read and check the incoming value, while toBundle and toSavedStateHandle write it back under the
 * same "launcher" key. Builder creates new instances or copies existing ones. Both readers throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance they return
 * holds a non-null launcher.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CarLocationFragmentArgs implements NavArgs {
  /**
   * Argument map keyed by name; every creation path fills "launcher" with a non-null value before
   * the instance is handed out.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map; only the two static readers use it, and they fill the map before
   * returning.
   */
  private CarLocationFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later Builder changes do not reach an
   * already built instance.
   */
  private CarLocationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CarLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CarLocationFragmentArgs __result = new CarLocationFragmentArgs();
    // Makes the Bundle use this class's loader when it unparcels the stored launcher value.
    bundle.setClassLoader(CarLocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checked on the declared class before anything is read, so an unsupported launcher type
      // fails here even if the value itself is present.
      if (!Parcelable.class.isAssignableFrom(CarLocationLauncher.class) && !Serializable.class.isAssignableFrom(CarLocationLauncher.class)) {
        throw new UnsupportedOperationException(CarLocationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The cast throws ClassCastException if some other type was stored under "launcher".
      CarLocationLauncher launcher = (CarLocationLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The argument has no default value, so a bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CarLocationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CarLocationFragmentArgs __result = new CarLocationFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and does no Parcelable or Serializable
    // check; it only requires the key to be present and non-null.
    if (savedStateHandle.contains("launcher")) {
      CarLocationLauncher launcher = (CarLocationLauncher) savedStateHandle.get("launcher");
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
  public CarLocationLauncher getLauncher() {
    // Never null for instances from the readers or the Builder, because each of them rejects null.
    return (CarLocationLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      CarLocationLauncher launcher = (CarLocationLauncher) arguments.get("launcher");
      // The branch depends on the declared CarLocationLauncher type, so every instance is written
      // the same way, parcelable first when both interfaces apply.
      if (Parcelable.class.isAssignableFrom(CarLocationLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CarLocationLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CarLocationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same key as toBundle, so fromSavedStateHandle can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      CarLocationLauncher launcher = (CarLocationLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(CarLocationLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CarLocationLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CarLocationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CarLocationFragmentArgs that = (CarLocationFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key never equals one that has it,
    // even if both launchers read as null.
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
    // The result is 31 plus the launcher hash; a launcher hashing to 5 gives 36, and a null
    // launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarLocationFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable helper for assembling or changing the arguments before build creates the immutable
   * CarLocationFragmentArgs.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * original must be non-null, because its map is read directly; all of its entries are copied,
     * so changes made here leave original untouched.
     */
    public Builder(CarLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CarLocationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public CarLocationFragmentArgs build() {
      // The constructor copies the map, so the Builder can be changed and built again without
      // affecting instances it already returned.
      CarLocationFragmentArgs result = new CarLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull CarLocationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CarLocationLauncher getLauncher() {
      return (CarLocationLauncher) arguments.get("launcher");
    }
  }
}
