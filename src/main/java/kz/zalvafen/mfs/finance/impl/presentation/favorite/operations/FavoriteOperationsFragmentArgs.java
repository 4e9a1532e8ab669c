/*
 * Holds one required navigation argument, "launcher", and converts it to and from a Bundle or a
 * SavedStateHandle. All constructors are private, so the only ways to get an instance are
 * fromBundle, fromSavedStateHandle and Builder.build. Each of these stores a non-null launcher
 * under the "launcher" key or throws. toBundle and toSavedStateHandle choose the Parcelable or
 * Serializable form from the declared type of FavoriteOperationsLauncher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FavoriteOperationsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "launcher" is the only key any path ever puts into it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FavoriteOperationsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FavoriteOperationsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so a later setLauncher on that
    // builder does not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FavoriteOperationsFragmentArgs fromBundle(Bundle bundle) {
    FavoriteOperationsFragmentArgs __result = new FavoriteOperationsFragmentArgs();
    // Setting this class's loader lets the Bundle unmarshal app-defined classes when bundle.get
    // reads the value; the default loader may not find them.
    bundle.setClassLoader(FavoriteOperationsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type before reading and throws if FavoriteOperationsLauncher is
      // neither Parcelable nor Serializable, since a Bundle can store only those forms.
      if (!Parcelable.class.isAssignableFrom(FavoriteOperationsLauncher.class) && !Serializable.class.isAssignableFrom(FavoriteOperationsLauncher.class)) {
        throw new UnsupportedOperationException(FavoriteOperationsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      FavoriteOperationsLauncher launcher = (FavoriteOperationsLauncher) bundle.get("launcher");
      // A key that is present but mapped to null is rejected just like a missing key, which keeps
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

  @SuppressWarnings("unchecked")
  public static FavoriteOperationsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FavoriteOperationsFragmentArgs __result = new FavoriteOperationsFragmentArgs();
    // Same contract as fromBundle, but a SavedStateHandle needs no class loader and no type guard
    // before get.
    if (savedStateHandle.contains("launcher")) {
      FavoriteOperationsLauncher launcher = savedStateHandle.get("launcher");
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
   * Returns non-null for every instance made by fromBundle, fromSavedStateHandle or Builder,
   * because each of those paths rejects a null launcher.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public FavoriteOperationsLauncher getLauncher() {
    return (FavoriteOperationsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      FavoriteOperationsLauncher launcher = (FavoriteOperationsLauncher) arguments.get("launcher");
      // A null value goes to putParcelable, where Parcelable.class.cast(null) returns null instead
      // of throwing. If the type implements both interfaces, Parcelable is chosen over
      // Serializable.
      if (Parcelable.class.isAssignableFrom(FavoriteOperationsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(FavoriteOperationsLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(FavoriteOperationsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      FavoriteOperationsLauncher launcher = (FavoriteOperationsLauncher) arguments.get("launcher");
      // Mirrors the type dispatch in toBundle; the casts only choose the static type passed to
      // set, and the stored object is the same launcher.
      if (Parcelable.class.isAssignableFrom(FavoriteOperationsLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(FavoriteOperationsLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(FavoriteOperationsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FavoriteOperationsFragmentArgs that = (FavoriteOperationsFragmentArgs) object;
    // Compares key presence first, so an instance holding "launcher" never equals one whose map
    // lacks that key.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-safe comparison that relies on the launcher's own equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses a 31 multiplier: with launcher hash h the result is 31 + h, and it is 31 when
    // getLauncher returns null.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FavoriteOperationsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable helper for creating or copying arguments; it keeps its own map and is the only public
   * path to an instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies an existing instance's arguments so one value can be replaced with setLauncher
     * without touching the original.
     */
    public Builder(FavoriteOperationsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FavoriteOperationsLauncher launcher) {
      // Explicit runtime check, because @NonNull is only an annotation and does not stop a null at
      // runtime.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public FavoriteOperationsFragmentArgs build() {
      FavoriteOperationsFragmentArgs result = new FavoriteOperationsFragmentArgs(arguments);
      return result;
    }

    /**
     * Overwrites the stored launcher and returns this, so calls can be chained before build.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull FavoriteOperationsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FavoriteOperationsLauncher getLauncher() {
      return (FavoriteOperationsLauncher) arguments.get("launcher");
    }
  }
}
