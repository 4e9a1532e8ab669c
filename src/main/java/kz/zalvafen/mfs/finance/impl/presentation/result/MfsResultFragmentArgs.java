/*
 * Holds the required "launcher" argument of the result screen, a ResultLauncher, and moves it
 * between a Bundle, a SavedStateHandle and a typed instance. The two static readers require the
 * "launcher" key and a non-null value, and the two writers store the value under that same key, so
 * the string must stay identical in every method. A Builder seeded with a launcher or copied from
 * an existing instance produces new instances through the private map-copying constructor.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MfsResultFragmentArgs implements NavArgs {
  /**
   * Stores arguments by name; "launcher" is the only key used, and equals, hashCode and the export
   * methods read nothing else.
   */
  private final HashMap arguments = new HashMap();

  private MfsResultFragmentArgs() {
  }

  private MfsResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MfsResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MfsResultFragmentArgs __result = new MfsResultFragmentArgs();
    // The class loader is set first so that reading the Bundle can rebuild a launcher of an
    // app-defined class.
    bundle.setClassLoader(MfsResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The interface check happens only when the key exists, so an absent key reaches the
      // missing-argument exception rather than this one.
      if (!Parcelable.class.isAssignableFrom(ResultLauncher.class) && !Serializable.class.isAssignableFrom(ResultLauncher.class)) {
        throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Reading a key that maps to null returns null, which is refused below, so every instance
      // built from a Bundle has a launcher.
      ResultLauncher launcher = (ResultLauncher) bundle.get("launcher");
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
  public static MfsResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MfsResultFragmentArgs __result = new MfsResultFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // The handle keeps live objects, so only a cast is needed; a value of another type fails
      // here with ClassCastException.
      ResultLauncher launcher = (ResultLauncher) savedStateHandle.get("launcher");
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
  public ResultLauncher getLauncher() {
    return (ResultLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
      // Parcelable is checked before Serializable, so a type implementing both is stored with
      // putParcelable.
      if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MfsResultFragmentArgs that = (MfsResultFragmentArgs) object;
    // A mismatch in whether the key is present makes the two instances unequal, even before the
    // launchers are compared.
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
    // Only the launcher feeds the hash, in line with equals; with no launcher the result is 31 * 1
    // + 0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MfsResultFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MfsResultFragmentArgs original) {
      // Copies the entries of the given instance, so later setLauncher calls on this Builder do
      // not affect it.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MfsResultFragmentArgs build() {
      // The constructor copies this map, so this Builder can be changed and built again without
      // affecting earlier results.
      MfsResultFragmentArgs result = new MfsResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }
  }
}
