/*
 * Converts the status screen's single required "launcher" argument between a navigation Bundle or
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle check that the key is
 * present and non-null, then store the value in a private map that getLauncher reads. toBundle and
 * toSavedStateHandle write the value back out, picking Parcelable or Serializable storage from the
 * launcher's declared class. A built instance has no setters; to get a changed copy, pass it to a
 * Builder and call build. Equality, hash and string form depend only on the launcher.
 */
package kz.zalvafen.esign.impl.presentation.screen.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EsignStatusFragmentArgs implements NavArgs {
  /**
   * Argument values keyed by name. Only "launcher" is ever put, and only the static factories and
   * the Builder constructor path write to it.
   */
  private final HashMap arguments = new HashMap();

  private EsignStatusFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later setLauncher calls on that Builder do not reach this
   * instance.
   */
  private EsignStatusFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsignStatusFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsignStatusFragmentArgs __result = new EsignStatusFragmentArgs();
    // The Bundle must unmarshal the launcher's class with the app's class loader, so this is set
    // before bundle.get runs.
    bundle.setClassLoader(EsignStatusFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type, not the value: it fails when the launcher class can be stored in
      // neither form a Bundle accepts.
      if (!Parcelable.class.isAssignableFrom(EsignStatusLauncher.class) && !Serializable.class.isAssignableFrom(EsignStatusLauncher.class)) {
        throw new UnsupportedOperationException(EsignStatusLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      EsignStatusLauncher launcher;
      // bundle.get is untyped, so a value of another type under this key throws ClassCastException
      // here.
      launcher = (EsignStatusLauncher) bundle.get("launcher");
      // A present key that maps to null is rejected just like a missing key in the else branch.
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
  public static EsignStatusFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    // Same contract as fromBundle, but it sets no class loader and makes no type-capability check
    // before reading.
    EsignStatusFragmentArgs __result = new EsignStatusFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      EsignStatusLauncher launcher;
      launcher = (EsignStatusLauncher) savedStateHandle.get("launcher");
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
  public EsignStatusLauncher getLauncher() {
    // Non-null for instances made by fromBundle, fromSavedStateHandle or a Builder, since each of
    // them rejects a null launcher.
    return (EsignStatusLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      EsignStatusLauncher launcher = (EsignStatusLauncher) arguments.get("launcher");
      // The storage form follows the declared class: Parcelable is tried first and Serializable
      // second, so a class that implements both is stored as Parcelable.
      if (Parcelable.class.isAssignableFrom(EsignStatusLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsignStatusLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsignStatusLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Returns a fresh handle holding the same key, so passing it to fromSavedStateHandle gives an
    // instance equal to this one.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      EsignStatusLauncher launcher = (EsignStatusLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(EsignStatusLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsignStatusLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsignStatusLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(@Nullable Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    EsignStatusFragmentArgs that = (EsignStatusFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that holds
    // it.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    // Null-aware comparison: two null launchers count as equal, and otherwise the launcher's own
    // equals decides.
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 31 + launcher.hashCode(); for example, a launcher that hashes to 7 gives 38. This
    // agrees with equals because both use only the launcher.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsignStatusFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging area for a new instance. It keeps its own map, and build copies that map each
   * time.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so changes made here leave the original instance untouched.
     */
    public Builder(EsignStatusFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a launcher at creation, so build never returns an instance without the key.
     */
    public Builder(@NonNull EsignStatusLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public EsignStatusFragmentArgs build() {
      // Each call wraps a new copy of the map, so one Builder can produce several independent
      // instances.
      EsignStatusFragmentArgs result = new EsignStatusFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull EsignStatusLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher; it returns this so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsignStatusLauncher getLauncher() {
      return (EsignStatusLauncher) arguments.get("launcher");
    }
  }
}
