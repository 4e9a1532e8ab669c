/*
 * Holds the one required argument of the car order screen, a CarOrderLauncher kept in a private
 * map under "launcher". It is read from a Bundle in fromBundle, such as the one
 * CarModelsFragmentDirections.ToCarOrderFragment.getArguments fills under the same key, or from a
 * SavedStateHandle; both throw if the key is absent or its value null. Builder creates or copies
 * instances with the same non-null rule, and toBundle and toSavedStateHandle write the launcher
 * back out.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CarOrderFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; getLauncher and the writers cast its value to
   * CarOrderLauncher, so only that type belongs under "launcher".
   */
  private final HashMap arguments = new HashMap();

  private CarOrderFragmentArgs() {
  }

  /**
   * Takes a copy of the entries so a Builder changed after build() does not reach the instance it
   * built.
   */
  private CarOrderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CarOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CarOrderFragmentArgs __result = new CarOrderFragmentArgs();
    // Makes the bundle unparcel with this class's loader, so a Parcelable launcher class from this
    // module can be resolved.
    bundle.setClassLoader(CarOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      CarOrderLauncher launcher;
      // Decided by the declared class rather than the stored value: a launcher type that is
      // neither Parcelable nor Serializable throws UnsupportedOperationException on every call,
      // even with the key present.
      if (Parcelable.class.isAssignableFrom(CarOrderLauncher.class) || Serializable.class.isAssignableFrom(CarOrderLauncher.class)) {
        launcher = (CarOrderLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(CarOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
  public static CarOrderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CarOrderFragmentArgs __result = new CarOrderFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      CarOrderLauncher launcher;
      // Assigning the generic result performs the cast to CarOrderLauncher; a value of another
      // type stored under "launcher" throws ClassCastException here.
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
  public CarOrderLauncher getLauncher() {
    return (CarOrderLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      CarOrderLauncher launcher = (CarOrderLauncher) arguments.get("launcher");
      // Null is sent to putParcelable, where the cast of null succeeds; for a non-null value the
      // declared type picks the put method, the same test fromBundle uses on the way in.
      if (Parcelable.class.isAssignableFrom(CarOrderLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CarOrderLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CarOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      CarOrderLauncher launcher = (CarOrderLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(CarOrderLauncher.class) || launcher == null) {
        // Mirrors toBundle, so fromSavedStateHandle on the result yields an instance holding the
        // same launcher.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(CarOrderLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(CarOrderLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CarOrderFragmentArgs that = (CarOrderFragmentArgs) object;
    // getLauncher gives null both for a missing key and a stored null, so presence is compared
    // first to keep those cases apart.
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
    // Matches equals by hashing only the launcher: a hash code of 5 gives 31 * 1 + 5 = 36, and
    // null gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarOrderFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CarOrderFragmentArgs original) {
      // Starts from a copy of original's entries, so setLauncher can change the launcher without
      // altering original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull CarOrderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public CarOrderFragmentArgs build() {
      CarOrderFragmentArgs result = new CarOrderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull CarOrderLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    public CarOrderLauncher getLauncher() {
      return (CarOrderLauncher) arguments.get("launcher");
    }
  }
}
