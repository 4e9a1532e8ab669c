/*
 * Carries the warning bottom sheet's single required argument, a WarningLauncher stored under the
 * key "launcher", between navigation storage and typed code. fromBundle and fromSavedStateHandle
 * read the value back and throw when it is missing or null. toBundle and toSavedStateHandle write
 * it out as Parcelable, or as Serializable when the type is not Parcelable. Values sit in a raw
 * HashMap; Builder fills its own map and the private constructor copies it, so a built instance
 * does not share the builder's map. Equality, hashing and toString all depend on that one value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.warning;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class WarningBottomSheetFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "launcher" is ever stored, and each public way of
   * creating an instance stores a non-null value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; the two factory methods fill the map before returning the instance or throw.
   */
  private WarningBottomSheetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WarningBottomSheetFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setLauncher calls on the same builder do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WarningBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WarningBottomSheetFragmentArgs __result = new WarningBottomSheetFragmentArgs();
    // Makes the bundle rebuild a parcelled launcher with this class's loader rather than the
    // default one.
    bundle.setClassLoader(WarningBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {

      // Rejects a launcher type that a bundle could not hold at all, before anything is read.
      if (!Parcelable.class.isAssignableFrom(WarningLauncher.class) && !Serializable.class.isAssignableFrom(WarningLauncher.class)) {
        throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      WarningLauncher launcher;
      // A value of another type stored under the same key fails here with a ClassCastException.
      launcher = (WarningLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The argument has no default, so an absent key is an error rather than a null field.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WarningBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WarningBottomSheetFragmentArgs __result = new WarningBottomSheetFragmentArgs();
    // No class-loader or type check is needed here because the handle holds the objects
    // themselves.
    if (savedStateHandle.contains("launcher")) {
      WarningLauncher launcher;
      launcher = (WarningLauncher) savedStateHandle.get("launcher");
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
  public WarningLauncher getLauncher() {
    // Returns null only if the map lacks the key, which none of the public creation paths allow.
    return (WarningLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key yields an empty bundle.
    if (arguments.containsKey("launcher")) {
      WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
      // A type that is both Parcelable and Serializable is stored as Parcelable; a null value also
      // takes this branch, where the cast lets null through.
      if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
        // Uses the same branch order as toBundle, so both stores hold the launcher in the same
        // form.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    WarningBottomSheetFragmentArgs that = (WarningBottomSheetFragmentArgs) object;
    // Presence is checked first, so an instance lacking the key never equals one that holds it.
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
    // For a launcher whose hashCode is 5 this gives 31 * 1 + 5 = 36; a missing launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WarningBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(WarningBottomSheetFragmentArgs original) {
      // Copies the original's map, so edits through the builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull WarningLauncher launcher) {
      // The @NonNull annotation does not stop a null at runtime, so it is checked explicitly.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public WarningBottomSheetFragmentArgs build() {
      // Each build copies the current map, so the builder can be changed and reused afterwards.
      WarningBottomSheetFragmentArgs result = new WarningBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarningLauncher getLauncher() {
      return (WarningLauncher) arguments.get("launcher");
    }
  }
}
