/*
 * Holds the connection screen's one required navigation argument, a launcher stored in a map under
 * the key "launcher", and converts it to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read that key and reject a missing or null value. toBundle and
 * toSavedStateHandle write it back under the same key, picking the Parcelable or Serializable path
 * from the launcher's declared type. The nested Builder keeps its own map, and build() copies it
 * into a new instance. equals and hashCode look only at the launcher.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class YandexConnectionFragmentArgs implements NavArgs {
  /**
   * The raw map's only key is "launcher", so every read casts the value back to the launcher type.
   */
  private final HashMap arguments = new HashMap();

  private YandexConnectionFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so later Builder changes do not reach
   * an instance that is already built.
   */
  private YandexConnectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static YandexConnectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    YandexConnectionFragmentArgs __result = new YandexConnectionFragmentArgs();
    // Unparcelling a custom Parcelable or Serializable value needs a class loader that can resolve
    // app classes, so the loader is set before any value is read.
    bundle.setClassLoader(YandexConnectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checked before reading: a type that is neither Parcelable nor Serializable fails here.
      // Java enums are Serializable, so they pass.
      if (!Parcelable.class.isAssignableFrom(YandexConnectionLauncher.class) && !Serializable.class.isAssignableFrom(YandexConnectionLauncher.class)) {
        throw new UnsupportedOperationException(YandexConnectionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      YandexConnectionLauncher launcher;
      // Bundle.get returns Object, so a value of another type under this key fails with
      // ClassCastException.
      launcher = (YandexConnectionLauncher) bundle.get("launcher");
      // A key that is present but null is rejected just like a missing key, so a successful
      // fromBundle always holds a non-null launcher.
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
  public static YandexConnectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    YandexConnectionFragmentArgs __result = new YandexConnectionFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      YandexConnectionLauncher launcher;
      // SavedStateHandle.get is generic, so no explicit cast is needed, and there is no class
      // loader or type check step here.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public YandexConnectionLauncher getLauncher() {
    // Null only if the map lacks the key. The factories and Builder paths shown always put a
    // non-null launcher or throw first.
    return (YandexConnectionLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With no launcher key the result is an empty Bundle.
    if (arguments.containsKey("launcher")) {
      YandexConnectionLauncher launcher = (YandexConnectionLauncher) arguments.get("launcher");
      // Parcelable wins when the type implements both interfaces. A null launcher also takes this
      // branch, because casting null never throws.
      if (Parcelable.class.isAssignableFrom(YandexConnectionLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(YandexConnectionLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(YandexConnectionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      YandexConnectionLauncher launcher = (YandexConnectionLauncher) arguments.get("launcher");
      // Same branch order as toBundle, so a value written here is stored the same way.
      if (Parcelable.class.isAssignableFrom(YandexConnectionLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(YandexConnectionLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(YandexConnectionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    YandexConnectionFragmentArgs that = (YandexConnectionFragmentArgs) object;
    // Presence of the key is compared first, so an instance without a launcher never equals one
    // that has a launcher.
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
    // Example: with no launcher the hash is 31 * 1 + 0 = 31. Otherwise it is 31 plus the
    // launcher's own hash.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "YandexConnectionFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Builds an args instance from a new launcher or from an existing instance. The map is copied at
   * build(), so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull YandexConnectionFragmentArgs original) {
      // Starts from the original's entries without changing the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull YandexConnectionLauncher launcher) {
      // The @NonNull annotation does not stop Java callers from passing null, so null is rejected
      // at runtime.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public YandexConnectionFragmentArgs build() {
      YandexConnectionFragmentArgs result = new YandexConnectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull YandexConnectionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any launcher already set and returns this so calls can be chained.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public YandexConnectionLauncher getLauncher() {
      return (YandexConnectionLauncher) arguments.get("launcher");
    }
  }
}
