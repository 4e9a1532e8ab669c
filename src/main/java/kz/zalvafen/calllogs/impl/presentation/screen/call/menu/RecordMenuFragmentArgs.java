/*
 * Carries the record menu screen's one required launcher argument between navigation bundles,
 * saved state and code. fromBundle and fromSavedStateHandle read it back and reject a missing key
 * or a null value. Builder creates instances from a launcher or from an existing set. toBundle and
 * toSavedStateHandle write the launcher out under the same "launcher" key, choosing the Parcelable
 * or Serializable form. Every path that makes an instance either stores a non-null launcher or
 * throws, so getLauncher on a built instance does not return null.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RecordMenuFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "launcher" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private RecordMenuFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setLauncher calls on the same Builder do not change an
   * instance that was already built.
   */
  @SuppressWarnings("unchecked")
  private RecordMenuFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecordMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RecordMenuFragmentArgs __result = new RecordMenuFragmentArgs();
    // The class loader is set before reading so the bundle can unmarshal the launcher's own class
    // instead of falling back to the default loader.
    bundle.setClassLoader(RecordMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check tests the declared type, not the stored value, so it gives the same answer for
      // every bundle.
      if (!Parcelable.class.isAssignableFrom(RecordMenuLauncher.class) && !Serializable.class.isAssignableFrom(RecordMenuLauncher.class)) {
        throw new UnsupportedOperationException(RecordMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RecordMenuLauncher launcher;
      launcher = (RecordMenuLauncher) bundle.get("launcher");
      // A present key holding null is rejected, just as a missing key is.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default, so a bundle without "launcher" cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RecordMenuFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RecordMenuFragmentArgs __result = new RecordMenuFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      RecordMenuLauncher launcher;
      // The handle holds live objects rather than marshalled data, so no class loader is set
      // before this read.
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
  public RecordMenuLauncher getLauncher() {
    return (RecordMenuLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RecordMenuLauncher launcher = (RecordMenuLauncher) arguments.get("launcher");
      // The Parcelable branch is tried first, and a null value also takes it because casting null
      // succeeds; Serializable is used only when the type is not Parcelable.
      if (Parcelable.class.isAssignableFrom(RecordMenuLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RecordMenuLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RecordMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RecordMenuLauncher launcher = (RecordMenuLauncher) arguments.get("launcher");
      // Uses the same type choice as toBundle, so either store holds the launcher in the same
      // form.
      if (Parcelable.class.isAssignableFrom(RecordMenuLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RecordMenuLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RecordMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RecordMenuFragmentArgs that = (RecordMenuFragmentArgs) object;
    // Key presence is compared first, so an instance with the key and one without it are unequal
    // before any values are compared.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // The null-safe comparison relies on the launcher's own equals.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the one field: a launcher hash of 7 gives 31 * 1 + 7 = 38, and a
    // null launcher would give 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RecordMenuFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable assembler of the arguments; build passes its map to the private constructor, which
   * copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RecordMenuFragmentArgs original) {
      // Starting from an existing instance keeps that instance's launcher, so a Builder made this
      // way already holds a non-null value.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RecordMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RecordMenuFragmentArgs build() {
      RecordMenuFragmentArgs result = new RecordMenuFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull RecordMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RecordMenuLauncher getLauncher() {
      return (RecordMenuLauncher) arguments.get("launcher");
    }
  }
}
