/*
 * Keeps the single required "launcher" argument of the service operation bottom sheet and moves it
 * between a Bundle, a SavedStateHandle and typed code. Reading goes through fromBundle or
 * fromSavedStateHandle, which reject a missing or null value; writing goes through toBundle or
 * toSavedStateHandle under the same key, so the two directions round-trip. A Builder lets callers
 * create args from a launcher or copy existing ones and swap the launcher before building an
 * independent instance.
 */
package kz.zalvafen.service.impl.presentation.screen.operation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher;

public class ServiceOperationBottomSheetArgs implements NavArgs {
  /**
   * One-entry raw map under the key "launcher"; every read and write below uses that exact string.
   */
  private final HashMap arguments = new HashMap();

  private ServiceOperationBottomSheetArgs() {
  }

  /**
   * Used by the Builder; putAll copies the map so the built args do not share it with the builder.
   */
  private ServiceOperationBottomSheetArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ServiceOperationBottomSheetArgs fromBundle(Bundle bundle) {
    ServiceOperationBottomSheetArgs __result = new ServiceOperationBottomSheetArgs();
    // Assigning this class's loader lets the Bundle instantiate the app's own Parcelable launcher
    // class when the value is read.
    bundle.setClassLoader(ServiceOperationBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared class, not the value; if ServiceOperationLauncher is neither
      // Parcelable nor Serializable, reading throws UnsupportedOperationException even though the
      // key exists.
      if (Parcelable.class.isAssignableFrom(ServiceOperationLauncher.class) || Serializable.class.isAssignableFrom(ServiceOperationLauncher.class)) {
        ServiceOperationLauncher launcher = (ServiceOperationLauncher) bundle.get("launcher");
        // A present key mapped to null fails the same way as a missing key, so the instance is
        // never built without a launcher.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ServiceOperationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ServiceOperationBottomSheetArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ServiceOperationBottomSheetArgs __result = new ServiceOperationBottomSheetArgs();
    // No class loader setup is needed for a SavedStateHandle; an entry of another type fails at
    // the cast with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      ServiceOperationLauncher launcher = (ServiceOperationLauncher) savedStateHandle.get("launcher");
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
   * Returns the stored launcher; the factory methods and the Builder each put a non-null one or
   * throw, so this is non-null for instances they create.
   */
  @SuppressWarnings("unchecked")
  public ServiceOperationLauncher getLauncher() {
    return (ServiceOperationLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ServiceOperationLauncher launcher = (ServiceOperationLauncher) arguments.get("launcher");
      // Chooses putParcelable by declared type or when the value is null; casting null succeeds,
      // so a null launcher would be stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ServiceOperationLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ServiceOperationLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ServiceOperationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ServiceOperationLauncher launcher = (ServiceOperationLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ServiceOperationLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ServiceOperationLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ServiceOperationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ServiceOperationBottomSheetArgs that = (ServiceOperationBottomSheetArgs) object;
    // Two instances match when both have or both lack the key and their launchers are equal by the
    // launcher's own equals.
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
    // Example: a launcher hashing to 10 gives 31 × 1 + 10 = 41; a null launcher contributes 0,
    // giving 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ServiceOperationBottomSheetArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable builder; build copies its map, so later setLauncher calls affect only instances built
   * afterwards.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ServiceOperationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Copies the original's map; no null check is needed since any built args already hold a
     * non-null launcher.
     */
    public Builder(ServiceOperationBottomSheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public ServiceOperationBottomSheetArgs build() {
      ServiceOperationBottomSheetArgs result = new ServiceOperationBottomSheetArgs(arguments);
      return result;
    }

    /**
     * Replaces the launcher and returns the same builder for chaining; null is refused with
     * IllegalArgumentException.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull ServiceOperationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceOperationLauncher getLauncher() {
      return (ServiceOperationLauncher) arguments.get("launcher");
    }
  }
}
