/*
 * Holds the navigation arguments for the cart screen: one required value of type
 * DeviceCartLauncher, kept in a raw map under the key "launcher". Instances are made by fromBundle
 * or fromSavedStateHandle, which throw when the key is missing or its value is null, or by
 * Builder.build. They are written back out by toBundle or toSavedStateHandle, which try Parcelable
 * storage before Serializable. Equality, hash and text form depend only on the launcher.
 */
package kz.zalvafen.eshop.presentation.screen.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DeviceCartFragmentArgs implements NavArgs {
  /**
   * Only the "launcher" key is ever put here, so every read casts the value back to
   * DeviceCartLauncher.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private DeviceCartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DeviceCartFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so later setLauncher calls on the builder do not change this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeviceCartFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DeviceCartFragmentArgs __result = new DeviceCartFragmentArgs();
    // The bundle needs this module's class loader to rebuild DeviceCartLauncher values it reads.
    bundle.setClassLoader(DeviceCartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks that the type can be stored in a Bundle at all, before any value is read.
      if (!Parcelable.class.isAssignableFrom(DeviceCartLauncher.class) &&
          !Serializable.class.isAssignableFrom(DeviceCartLauncher.class)) {
        throw new UnsupportedOperationException(DeviceCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DeviceCartLauncher launcher;
      // A value of some other type under this key makes the cast throw ClassCastException.
      launcher = (DeviceCartLauncher)bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // With no default value, a missing key is an error, so a successful call always yields an
      // instance holding a non-null launcher.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DeviceCartFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DeviceCartFragmentArgs __result = new DeviceCartFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      DeviceCartLauncher launcher;
      // Unlike fromBundle, no Parcelable or Serializable check is made on the type here.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public DeviceCartLauncher getLauncher() {
    // Every public creation path ensures the key holds a non-null value, which keeps the NonNull
    // promise.
    return (DeviceCartLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      DeviceCartLauncher launcher = (DeviceCartLauncher) arguments.get("launcher");
      // Parcelable is tried first, so a type that is both goes in as Parcelable, and a null value
      // goes to putParcelable without reaching the type checks.
      if (Parcelable.class.isAssignableFrom(DeviceCartLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DeviceCartLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DeviceCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      DeviceCartLauncher launcher = (DeviceCartLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(DeviceCartLauncher.class) || launcher == null) {
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(DeviceCartLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(DeviceCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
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
    DeviceCartFragmentArgs that = (DeviceCartFragmentArgs) object;
    // Key presence is compared first, so an instance with the entry never equals one without it.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe comparison that defers to DeviceCartLauncher.equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 plus the launcher's hash, so a launcher hash of 5 gives 36 and
    // a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeviceCartFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so changes made through this builder leave the original unchanged.
     */
    public Builder(DeviceCartFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DeviceCartLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public DeviceCartFragmentArgs build() {
      // No check is repeated here, because both constructors already guarantee the launcher entry.
      DeviceCartFragmentArgs result = new DeviceCartFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull DeviceCartLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher, and returns the builder so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeviceCartLauncher getLauncher() {
      return (DeviceCartLauncher) arguments.get("launcher");
    }
  }
}
