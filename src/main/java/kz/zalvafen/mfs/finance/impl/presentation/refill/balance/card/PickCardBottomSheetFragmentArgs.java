/*
 * Carries the one required "launcher" argument, a PickCardLauncher, for the card-picking bottom
 * sheet and converts it between a Bundle, a SavedStateHandle and a typed object. fromBundle and
 * fromSavedStateHandle read the "launcher" key and reject a missing or null value, while toBundle
 * and toSavedStateHandle write the value back under the same key, so that key string must match in
 * all four. The Builder starts from a launcher or from an existing instance, and build passes its
 * map to the private constructor, which copies it into a new map.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PickCardBottomSheetFragmentArgs implements NavArgs {
  /**
   * Untyped map keyed by argument name; only "launcher" is ever stored, and equality, hashing and
   * both export methods look at that key alone.
   */
  private final HashMap arguments = new HashMap();

  private PickCardBottomSheetFragmentArgs() {
  }

  private PickCardBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PickCardBottomSheetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PickCardBottomSheetFragmentArgs __result = new PickCardBottomSheetFragmentArgs();
    // Sets the class loader before any read so that a launcher stored as an app-defined Parcelable
    // or Serializable can be rebuilt from the Bundle.
    bundle.setClassLoader(PickCardBottomSheetFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This type check runs only when the key is present, so a Bundle without "launcher" fails
      // further down with the missing-argument error instead.
      if (!Parcelable.class.isAssignableFrom(PickCardLauncher.class) && !Serializable.class.isAssignableFrom(PickCardLauncher.class)) {
        throw new UnsupportedOperationException(PickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null gives null here, and that is rejected just like an
      // absent key, so an instance from fromBundle always holds a launcher.
      PickCardLauncher launcher = (PickCardLauncher) bundle.get("launcher");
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
  public static PickCardBottomSheetFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PickCardBottomSheetFragmentArgs __result = new PickCardBottomSheetFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No class loader or type check is needed here because the handle already holds the object;
      // a stored value of another type fails this cast with ClassCastException.
      PickCardLauncher launcher = (PickCardLauncher) savedStateHandle.get("launcher");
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
  public PickCardLauncher getLauncher() {
    return (PickCardLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PickCardLauncher launcher = (PickCardLauncher) arguments.get("launcher");
      // Parcelable is tried first, so a launcher type that implements both interfaces is written
      // with putParcelable.
      if (Parcelable.class.isAssignableFrom(PickCardLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PickCardLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PickCardLauncher launcher = (PickCardLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PickCardLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PickCardLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PickCardLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PickCardBottomSheetFragmentArgs that = (PickCardBottomSheetFragmentArgs) object;
    // Comparing whether each map has the key tells an empty map apart from one that holds the key.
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
    // The hash uses only the launcher, matching equals; an instance with no launcher hashes to 31
    // * 1 + 0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PickCardBottomSheetFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setLauncher on this Builder leaves the original instance
     * unchanged.
     */
    public Builder(PickCardBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull PickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public PickCardBottomSheetFragmentArgs build() {
      // The private constructor copies this map, so calling setLauncher after build does not
      // change instances that were already built.
      PickCardBottomSheetFragmentArgs result = new PickCardBottomSheetFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull PickCardLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PickCardLauncher getLauncher() {
      return (PickCardLauncher) arguments.get("launcher");
    }
  }
}
