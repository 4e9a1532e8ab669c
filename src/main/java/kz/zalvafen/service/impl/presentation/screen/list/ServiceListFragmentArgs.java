/*
 * Holds the one required "launcher" argument of the service list screen and converts it between a
 * navigation Bundle, a SavedStateHandle and typed access. fromBundle and fromSavedStateHandle read
 * and check the value, getLauncher exposes it, and toBundle and toSavedStateHandle write it back
 * under the same key. The Builder starts from a launcher or from existing args, can replace the
 * launcher, and builds a new instance with its own copy of the map. Every construction path either
 * stores a non-null launcher or throws.
 */
package kz.zalvafen.service.impl.presentation.screen.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher;

public class ServiceListFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the string "launcher"; it holds at most that one entry, and the key must
   * match the one used in bundles and saved state.
   */
  private final HashMap arguments = new HashMap();

  private ServiceListFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so later changes made through the
   * Builder do not alter an instance already built.
   */
  private ServiceListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ServiceListFragmentArgs fromBundle(Bundle bundle) {
    ServiceListFragmentArgs __result = new ServiceListFragmentArgs();
    // The class loader is set before reading so that a Parcelable launcher can be unmarshalled
    // with this app's classes instead of the default loader.
    bundle.setClassLoader(ServiceListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared launcher type, not the value: a type that is neither Parcelable nor
      // Serializable could not have travelled in a Bundle, so reading fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ServiceListLauncher.class) || Serializable.class.isAssignableFrom(ServiceListLauncher.class)) {
        ServiceListLauncher launcher = (ServiceListLauncher) bundle.get("launcher");
        // A key present with a null value is rejected just like a missing key, which keeps the
        // non-null invariant that getLauncher relies on.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ServiceListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ServiceListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ServiceListFragmentArgs __result = new ServiceListFragmentArgs();
    // Unlike fromBundle, no class loader or type check is done here; a stored value of the wrong
    // type fails at the cast with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      ServiceListLauncher launcher = (ServiceListLauncher) savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null for instances made by the factory methods or the Builder, since each of them stores
   * a non-null launcher or throws first.
   */
  @SuppressWarnings("unchecked")
  public ServiceListLauncher getLauncher() {
    return (ServiceListLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ServiceListLauncher launcher = (ServiceListLauncher) arguments.get("launcher");
      // The Bundle method is chosen by declared type; a null launcher also takes the Parcelable
      // branch, where casting null succeeds and null is stored.
      if (Parcelable.class.isAssignableFrom(ServiceListLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ServiceListLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ServiceListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ServiceListLauncher launcher = (ServiceListLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ServiceListLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ServiceListLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ServiceListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ServiceListFragmentArgs that = (ServiceListFragmentArgs) object;
    // Compares key presence first, then the launchers through their own equals, so two separate
    // instances with equal launchers are equal.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starting from 1 this yields 31 plus the launcher's hash, e.g. a launcher hashing to 7 gives
    // 38; a null launcher gives 31, consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ServiceListFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable helper whose map is copied when build runs, so reusing it afterwards does not change
   * instances already returned.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ServiceListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(ServiceListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public ServiceListFragmentArgs build() {
      ServiceListFragmentArgs result = new ServiceListFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the launcher and returns this builder for chaining; null is rejected so build never
     * produces args without a launcher.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull ServiceListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceListLauncher getLauncher() {
      return (ServiceListLauncher) arguments.get("launcher");
    }
  }
}
