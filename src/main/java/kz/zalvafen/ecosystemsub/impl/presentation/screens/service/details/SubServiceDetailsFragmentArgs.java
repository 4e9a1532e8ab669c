/*
 * Carries the single required launcher argument of the service-details screen and converts it
 * between a Bundle, a SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle
 * read the "launcher" entry and throw IllegalArgumentException when it is absent or null, so every
 * built instance holds a non-null launcher. toBundle and toSavedStateHandle write it back under
 * the same key. The args class has no setter; the Builder is the way to make a changed copy.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.service.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SubServiceDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SubServiceDetailsFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the passed map, so a Builder that is changed after build
   * does not alter this instance.
   */
  private SubServiceDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubServiceDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SubServiceDetailsFragmentArgs __result = new SubServiceDetailsFragmentArgs();
    // The class loader is set before reading, so the launcher's class is resolved with this
    // module's loader when the Bundle unparcels it.
    bundle.setClassLoader(SubServiceDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      SubServiceDetailsLauncher launcher;
      // The check depends only on the declared launcher class, so a type that is neither
      // Parcelable nor Serializable fails before the value is read.
      if (!Parcelable.class.isAssignableFrom(SubServiceDetailsLauncher.class) && !Serializable.class.isAssignableFrom(SubServiceDetailsLauncher.class)) {
        throw new UnsupportedOperationException(SubServiceDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      launcher = (SubServiceDetailsLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default exists, so a Bundle without the key is rejected rather than producing args with
      // no launcher.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SubServiceDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SubServiceDetailsFragmentArgs __result = new SubServiceDetailsFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable check and sets no class
    // loader; the value is cast as stored in the handle.
    if (savedStateHandle.contains("launcher")) {
      SubServiceDetailsLauncher launcher;
      launcher = (SubServiceDetailsLauncher) savedStateHandle.get("launcher");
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
  public SubServiceDetailsLauncher getLauncher() {
    return (SubServiceDetailsLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present in a built instance, so in practice this branch always runs.
    if (arguments.containsKey("launcher")) {
      SubServiceDetailsLauncher launcher = (SubServiceDetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SubServiceDetailsLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SubServiceDetailsLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SubServiceDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Writes a new SavedStateHandle with the same key and the same type choice as toBundle, so
    // fromSavedStateHandle can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SubServiceDetailsLauncher launcher = (SubServiceDetailsLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SubServiceDetailsLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SubServiceDetailsLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SubServiceDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SubServiceDetailsFragmentArgs that = (SubServiceDetailsFragmentArgs) object;
    // Unlike the direction classes, there is no action id here, so equality rests only on the
    // launcher.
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
    // For a launcher hash of 5 the result is 31 * 1 + 5 = 36.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SubServiceDetailsFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable helper for making new args. Each build passes its map to the private constructor,
   * which copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so changing the Builder leaves the original args unchanged;
     * the launcher object itself is shared, not copied.
     */
    public Builder(@NonNull SubServiceDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Same null rule as the readers: a Builder can never start without a launcher.
     */
    public Builder(@NonNull SubServiceDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public SubServiceDetailsFragmentArgs build() {
      // Can be called more than once; each call yields a separate instance holding the launcher
      // current at that moment.
      SubServiceDetailsFragmentArgs result = new SubServiceDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SubServiceDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SubServiceDetailsLauncher getLauncher() {
      return (SubServiceDetailsLauncher) arguments.get("launcher");
    }
  }
}
