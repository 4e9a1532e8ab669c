/*
 * Carries the one required PhoneTransferLauncher for the phone transfer screen under the key
 * "launcher". It converts that value to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is missing or its value is
 * null. toBundle and toSavedStateHandle write the value back, choosing Parcelable or Serializable
 * by the launcher's declared type. Builder prepares instances from a launcher or by copying an
 * existing instance, and build hands a copy of its map to a new object.
 */
package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher;

public class PhoneTransferFragmentArgs implements NavArgs {
  /**
   * Only the "launcher" entry is ever stored; getters cast it to PhoneTransferLauncher.
   */
  private final HashMap arguments = new HashMap();

  private PhoneTransferFragmentArgs() {
  }

  private PhoneTransferFragmentArgs(HashMap argumentsMap) {
    // Takes a copy, so the Builder's map stays separate from the built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhoneTransferFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhoneTransferFragmentArgs __result = new PhoneTransferFragmentArgs();
    // Lets the bundle find the launcher's class when unparcelling, before get reads the value.
    bundle.setClassLoader(PhoneTransferFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails when the launcher type supports neither Parcelable nor Serializable, because a
      // Bundle could not have carried it.
      if (!Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) && !Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
        throw new UnsupportedOperationException(PhoneTransferLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type under this key makes the cast throw ClassCastException.
      PhoneTransferLauncher launcher = (PhoneTransferLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default value exists, so a missing key is always an error.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhoneTransferFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PhoneTransferFragmentArgs __result = new PhoneTransferFragmentArgs();
    // Validates only presence and null; unlike fromBundle, it makes no class loader or
    // serialization check.
    if (savedStateHandle.contains("launcher")) {
      PhoneTransferLauncher launcher = (PhoneTransferLauncher) savedStateHandle.get("launcher");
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
  public PhoneTransferLauncher getLauncher() {
    // Non-null for every instance made by the readers or the Builder, since each of them checks
    // for null.
    return (PhoneTransferLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PhoneTransferLauncher launcher = (PhoneTransferLauncher) arguments.get("launcher");
      // Uses putParcelable when PhoneTransferLauncher implements Parcelable, otherwise
      // putSerializable; a null value also goes to putParcelable.
      if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PhoneTransferLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PhoneTransferLauncher launcher = (PhoneTransferLauncher) arguments.get("launcher");
      // Mirrors toBundle's type choice, writing into a fresh SavedStateHandle.
      if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PhoneTransferLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PhoneTransferFragmentArgs that = (PhoneTransferFragmentArgs) object;
    // Instances that differ in whether the key is present are never equal.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe comparison that delegates to PhoneTransferLauncher.equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // For a launcher hashing to 7 the result is 31*1+7 = 38; a null launcher gives 31, which stays
    // consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "PhoneTransferFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Staging map for building args; each build call returns a separate copy.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PhoneTransferLauncher launcher) {
      // Rejects null up front, so build never yields args whose getLauncher returns null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(PhoneTransferFragmentArgs original) {
      // Starts from every entry of an existing instance so its launcher can be replaced without
      // altering it.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PhoneTransferFragmentArgs build() {
      PhoneTransferFragmentArgs result = new PhoneTransferFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull PhoneTransferLauncher launcher) {
      // Same null rule as the constructor. The call returns this for chaining.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PhoneTransferLauncher getLauncher() {
      return (PhoneTransferLauncher) arguments.get("launcher");
    }
  }
}
