/*
 * Carries the one required navigation argument of the service refill screen: a
 * ServiceRefillLauncher stored under the key "launcher" in a private map. Instances are read from
 * a Bundle or a SavedStateHandle by the static readers, or made with the nested Builder. They are
 * written back out by toBundle and toSavedStateHandle under the same key, so readers and writers
 * must agree on that key. Every path that creates an instance rejects a missing or null launcher
 * with IllegalArgumentException, so getLauncher is non-null on any instance this class builds.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.service;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ServiceRefillFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  private ServiceRefillFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the entries, so later Builder edits do not reach an
   * instance that has already been built.
   */
  private ServiceRefillFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServiceRefillFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServiceRefillFragmentArgs __result = new ServiceRefillFragmentArgs();
    // Set before reading so that a Bundle restored from a parcel can load the launcher's class
    // through this class's loader.
    bundle.setClassLoader(ServiceRefillFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test is on the declared type ServiceRefillLauncher, not on the stored object. If that
      // type implements neither interface, a present key still fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ServiceRefillLauncher.class) || Serializable.class.isAssignableFrom(ServiceRefillLauncher.class)) {
        ServiceRefillLauncher launcher = (ServiceRefillLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ServiceRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServiceRefillFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ServiceRefillFragmentArgs __result = new ServiceRefillFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No class loader or type test is needed here; the value is cast directly, so a value of
      // another type fails with ClassCastException.
      ServiceRefillLauncher launcher = (ServiceRefillLauncher) savedStateHandle.get("launcher");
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
  public ServiceRefillLauncher getLauncher() {
    return (ServiceRefillLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      // Creation rejects null, so on any instance of this class the branch depends only on whether
      // ServiceRefillLauncher implements Parcelable. Serializable is the fallback, and Parcelable
      // wins when the type implements both.
      if (Parcelable.class.isAssignableFrom(ServiceRefillLauncher.class) || arguments.get("launcher") == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(arguments.get("launcher")));
      } else if (Serializable.class.isAssignableFrom(ServiceRefillLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(arguments.get("launcher")));
      } else {
        throw new UnsupportedOperationException(ServiceRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      // Makes the same choice as toBundle, so fromSavedStateHandle can read back a handle written
      // here under the same key.
      if (Parcelable.class.isAssignableFrom(ServiceRefillLauncher.class) || arguments.get("launcher") == null) {
        __result.set("launcher", Parcelable.class.cast(arguments.get("launcher")));
      } else if (Serializable.class.isAssignableFrom(ServiceRefillLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(arguments.get("launcher")));
      } else {
        throw new UnsupportedOperationException(ServiceRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ServiceRefillFragmentArgs that = (ServiceRefillFragmentArgs) object;
    // Two instances are equal only when both hold the key or both lack it, and their launchers are
    // then equal by equals or both null.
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
    // Example: a launcher whose hashCode is 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServiceRefillFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging area for the args. It starts either from a launcher or as a copy of existing
   * args, can replace the launcher, and then builds.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ServiceRefillFragmentArgs original) {
      // Copies the map entries, so setLauncher here leaves original unchanged; the launcher object
      // itself is shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ServiceRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ServiceRefillFragmentArgs build() {
      // Each call makes a new instance with its own copy of the current entries, so one Builder
      // can produce several independent args.
      ServiceRefillFragmentArgs result = new ServiceRefillFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ServiceRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so that calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceRefillLauncher getLauncher() {
      return (ServiceRefillLauncher) arguments.get("launcher");
    }
  }
}
