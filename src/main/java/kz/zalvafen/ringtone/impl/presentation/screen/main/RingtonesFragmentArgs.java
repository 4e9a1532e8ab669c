/*
 * Carries the single required "launcher" argument of the ringtones screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "launcher". fromBundle and
 * fromSavedStateHandle reject a missing or null value, so an instance made by them or by the
 * Builder holds a non-null launcher. The writing methods choose Parcelable or Serializable storage
 * from the declared RingtonesLauncher type. equals, hashCode and toString all read the value
 * through getLauncher.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.ringtone.api.presentation.screen.main.RingtonesLauncher;

public class RingtonesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only the "launcher" key is ever written here, always with a
   * RingtonesLauncher value.
   */
  private final HashMap arguments = new HashMap();

  private RingtonesFragmentArgs() {
  }

  private RingtonesFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RingtonesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RingtonesFragmentArgs __result = new RingtonesFragmentArgs();
    // Setting this class's loader before any read lets the bundle unmarshal a parcelled launcher
    // whose class the default loader cannot find.
    bundle.setClassLoader(RingtonesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the declared type, not the stored value, so it fails for every bundle if
      // RingtonesLauncher is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(RingtonesLauncher.class) && !Serializable.class.isAssignableFrom(RingtonesLauncher.class)) {
        throw new UnsupportedOperationException(RingtonesLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present with a null value is treated as a bad value, not a missing one, and
      // raises the non-null error below.
      RingtonesLauncher launcher = bundle.get("launcher") == null ? null : (RingtonesLauncher) bundle.get("launcher");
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
  public static RingtonesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RingtonesFragmentArgs __result = new RingtonesFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // Unlike fromBundle there is no type check and no class loader step; a stored value of
      // another type fails with ClassCastException here.
      RingtonesLauncher launcher = savedStateHandle.get("launcher");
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
  public RingtonesLauncher getLauncher() {
    // Returns null only for an instance made by the no-argument constructor and never filled; the
    // factories and the Builder always put a value.
    return (RingtonesLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RingtonesLauncher launcher = (RingtonesLauncher) arguments.get("launcher");
      // Parcelable wins when the type is both; a null launcher also takes this branch because
      // casting null succeeds. With no key, the bundle comes back empty.
      if (Parcelable.class.isAssignableFrom(RingtonesLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtonesLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtonesLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RingtonesLauncher launcher = (RingtonesLauncher) arguments.get("launcher");
      // Same choice as toBundle, so a handle written here can be read back by
      // fromSavedStateHandle.
      if (Parcelable.class.isAssignableFrom(RingtonesLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtonesLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtonesLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RingtonesFragmentArgs that = (RingtonesFragmentArgs) object;
    // Key presence is compared first, so an instance without a launcher never equals one that
    // holds a value.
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
    // With launcher hash h the result is 31 * 1 + h; for h = 5 that is 36, and 31 when no launcher
    // is set.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RingtonesFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RingtonesLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Copies the map entries only; the launcher object itself is shared with the original.
     */
    public Builder(@NonNull RingtonesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RingtonesFragmentArgs build() {
      RingtonesFragmentArgs __result = new RingtonesFragmentArgs(arguments);
      return __result;
    }

    @NonNull
    public Builder setLauncher(@NonNull RingtonesLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    public RingtonesLauncher getLauncher() {
      // Never null for a Builder made from a launcher; one copied from an original without the key
      // returns null.
      return (RingtonesLauncher) arguments.get("launcher");
    }
  }
}
