/*
 * Holds the one required "launcher" argument of a navigation destination in a HashMap and converts
 * it to and from a Bundle and a SavedStateHandle. The fromBundle and fromSavedStateHandle
 * factories fill the map, and both throw if the launcher is missing or null, so an instance they
 * return always holds one. toBundle and toSavedStateHandle write the value back under the same
 * key. Builder is a second way to get an instance: it starts from a launcher or from a copy of an
 * existing instance's map, and hands that map to the private copying constructor.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectPhoneFragmentArgs implements NavArgs {
  /**
   * Keyed by the name "launcher". Only the factories and Builder write to it, and every reader
   * casts the value back to SelectPhoneLauncher.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the factories, which add the launcher themselves once their checks pass.
   */
  private SelectPhoneFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later setLauncher calls on that Builder leave an already built
   * instance unchanged.
   */
  private SelectPhoneFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectPhoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectPhoneFragmentArgs __result = new SelectPhoneFragmentArgs();
    // Set before any read so the bundle can unparcel SelectPhoneLauncher with the app's own class
    // loader instead of a default one that may not know the class.
    bundle.setClassLoader(SelectPhoneFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // A static type check: it throws only if SelectPhoneLauncher implements neither Parcelable
      // nor Serializable, whatever the bundle holds.
      if (!Parcelable.class.isAssignableFrom(SelectPhoneLauncher.class) && !Serializable.class.isAssignableFrom(SelectPhoneLauncher.class)) {
        throw new UnsupportedOperationException(SelectPhoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns Object, so a value of another type under this key fails with
      // ClassCastException, not IllegalArgumentException.
      SelectPhoneLauncher launcher = (SelectPhoneLauncher) bundle.get("launcher");
      // A key that is present but holds null is rejected just like a missing key, which keeps
      // getLauncher non-null.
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
  public static SelectPhoneFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    // Same contract as fromBundle, but with no class loader step and no Parcelable/Serializable
    // type check.
    SelectPhoneFragmentArgs __result = new SelectPhoneFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      SelectPhoneLauncher launcher = (SelectPhoneLauncher) savedStateHandle.get("launcher");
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
  public SelectPhoneLauncher getLauncher() {
    // Every factory and Builder path stores a non-null launcher, so this result matches its
    // @NonNull mark.
    return (SelectPhoneLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectPhoneLauncher launcher = (SelectPhoneLauncher) arguments.get("launcher");
      // Parcelable is tried first. A null launcher also lands in this branch and is stored as a
      // null Parcelable.
      if (Parcelable.class.isAssignableFrom(SelectPhoneLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectPhoneLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectPhoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle and uses the same key, so fromSavedStateHandle can read the value back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectPhoneLauncher launcher = (SelectPhoneLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SelectPhoneLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectPhoneLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectPhoneLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SelectPhoneFragmentArgs that = (SelectPhoneFragmentArgs) object;
    // Compares key presence before values. getLauncher returns null both for a missing key and for
    // a stored null, so this check is what tells those two cases apart.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe comparison that defers to SelectPhoneLauncher.equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a launcher hash h the result is 31 + h, e.g. h = 4 gives 35. A null launcher gives 31,
    // which fits equals treating two nulls as equal.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectPhoneFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so edits through this Builder never reach the original.
     */
    public Builder(SelectPhoneFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null at once, so build can never produce an instance without a launcher.
     */
    public Builder(@NonNull SelectPhoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SelectPhoneFragmentArgs build() {
      // Each call makes a new instance with its own copy, so one Builder can produce several
      // independent results.
      SelectPhoneFragmentArgs result = new SelectPhoneFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SelectPhoneLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectPhoneLauncher getLauncher() {
      return (SelectPhoneLauncher) arguments.get("launcher");
    }
  }
}
