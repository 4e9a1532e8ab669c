/*
 * Carries the city screen's single required argument, a SelectCityLauncher, in a map keyed
 * "launcher". Each way to obtain an instance, whether fromBundle, fromSavedStateHandle or
 * Builder.build, refuses an absent or null launcher. The reverse direction, toBundle and
 * toSavedStateHandle, stores the launcher as Parcelable or Serializable depending on its declared
 * type. Equality and hashing look only at that launcher.
 */
package kz.zalvafen.delivery.impl.presentation.screen.city;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher;

public class SelectCityFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectCityFragmentArgs() {
  }

  /**
   * Takes a copy of the given map, so a Builder reused after build cannot change an instance it
   * already produced.
   */
  private SelectCityFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectCityFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectCityFragmentArgs __result = new SelectCityFragmentArgs();
    // The class loader must be set before the bundle is read, or a Parcelable launcher type
    // defined outside the framework may not be found on unparcelling.
    bundle.setClassLoader(SelectCityFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      SelectCityLauncher launcher;
      // Decided from the SelectCityLauncher class itself; a type that is neither Parcelable nor
      // Serializable makes every read fail with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SelectCityLauncher.class) || Serializable.class.isAssignableFrom(SelectCityLauncher.class)) {
        launcher = (SelectCityLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(SelectCityLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Both a null value here and a missing key below end in IllegalArgumentException, so the map
      // always ends up with a non-null launcher.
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
  public static SelectCityFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectCityFragmentArgs __result = new SelectCityFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      SelectCityLauncher launcher;
      // Read without the class loader or type check used by fromBundle; a wrong stored type fails
      // at this cast.
      launcher = (SelectCityLauncher) savedStateHandle.get("launcher");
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
  public SelectCityLauncher getLauncher() {
    // Can only be null if the key is absent, and no constructor path leaves it absent.
    return (SelectCityLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      SelectCityLauncher launcher = (SelectCityLauncher) arguments.get("launcher");
      // If SelectCityLauncher is Parcelable it is written with putParcelable, otherwise with
      // putSerializable when possible, always under the key fromBundle expects.
      if (Parcelable.class.isAssignableFrom(SelectCityLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectCityLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectCityLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      SelectCityLauncher launcher = (SelectCityLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(SelectCityLauncher.class) || launcher == null) {
        // Mirrors toBundle, so the handle returned here can be passed straight to
        // fromSavedStateHandle.
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(SelectCityLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(SelectCityLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectCityFragmentArgs that = (SelectCityFragmentArgs) object;
    // Presence of the key must match before the launchers are compared with equals.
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
    // Example: launcher hashCode 12 gives 31 * 1 + 12 = 43; equal launchers therefore give equal
    // hashes.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectCityFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull SelectCityLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull SelectCityFragmentArgs original) {
      // Starts from a copy of an existing instance's map; later setLauncher calls affect only this
      // builder.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public SelectCityFragmentArgs build() {
      SelectCityFragmentArgs result = new SelectCityFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull SelectCityLauncher launcher) {
      // Keeps the same non-null rule as the constructor, so build never yields an instance with a
      // null launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectCityLauncher getLauncher() {
      return (SelectCityLauncher) arguments.get("launcher");
    }
  }
}
