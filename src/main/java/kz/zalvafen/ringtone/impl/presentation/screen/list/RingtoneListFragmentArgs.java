/*
 * Carries the one required "launcher" value for the ringtone list screen, typed as
 * RingtoneListLauncher from the api package, and converts it between a Bundle, a SavedStateHandle
 * and a getter. Both factories read the key "launcher" and throw IllegalArgumentException when it
 * is absent or null. Both writers put the value back under the same key, so reading and writing
 * stay symmetric. Builder holds a separate map, and build copies that map into a new instance.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher;

public class RingtoneListFragmentArgs implements NavArgs {
  /**
   * Only the "launcher" key is ever read or written; the factories and Builder refuse a null value
   * before storing it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RingtoneListFragmentArgs() {
  }

  private RingtoneListFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the Builder's entries, so later setLauncher calls on that Builder leave this
    // instance as it was.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RingtoneListFragmentArgs fromBundle(Bundle bundle) {
    RingtoneListFragmentArgs __result = new RingtoneListFragmentArgs();
    // Must run before containsKey and get so that the launcher object can be unparcelled with a
    // loader that knows its class.
    bundle.setClassLoader(RingtoneListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checks the declared type, not the stored value, so the outcome is the same for every call
      // in a given build.
      if (!Parcelable.class.isAssignableFrom(RingtoneListLauncher.class) && !Serializable.class.isAssignableFrom(RingtoneListLauncher.class)) {
        throw new UnsupportedOperationException(RingtoneListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RingtoneListLauncher launcher;
      // An object of some other type under this key makes the cast throw ClassCastException.
      launcher = (RingtoneListLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // With no default value, a Bundle lacking the key cannot yield an instance at all.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RingtoneListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // No class loader step and no Parcelable or Serializable check here, unlike fromBundle.
    RingtoneListFragmentArgs __result = new RingtoneListFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      RingtoneListLauncher launcher;
      // The generic get takes its type from the assignment, so a wrong stored type fails on this
      // line.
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
  public RingtoneListLauncher getLauncher() {
    return (RingtoneListLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RingtoneListLauncher launcher = (RingtoneListLauncher) arguments.get("launcher");
      // Uses putParcelable when RingtoneListLauncher is Parcelable, otherwise putSerializable; the
      // key matches what fromBundle expects, so the two calls round-trip.
      if (Parcelable.class.isAssignableFrom(RingtoneListLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtoneListLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtoneListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RingtoneListLauncher launcher = (RingtoneListLauncher) arguments.get("launcher");
      // Mirrors toBundle, but stores into a new SavedStateHandle that fromSavedStateHandle reads
      // back.
      if (Parcelable.class.isAssignableFrom(RingtoneListLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtoneListLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtoneListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RingtoneListFragmentArgs that = (RingtoneListFragmentArgs) object;
    // Two instances are equal only when both hold the key and RingtoneListLauncher's equals
    // accepts the pair.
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
    // For a launcher with hash h, this gives 31 + h; a null launcher gives 31, matching equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RingtoneListFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RingtoneListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public Builder(@NonNull RingtoneListFragmentArgs original) {
      // Copying means the Builder and the original never share a map.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RingtoneListFragmentArgs build() {
      RingtoneListFragmentArgs result = new RingtoneListFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull RingtoneListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RingtoneListLauncher getLauncher() {
      return (RingtoneListLauncher) arguments.get("launcher");
    }
  }
}
