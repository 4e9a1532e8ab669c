/*
 * Carries the single required "launcher" argument of the ringtone menu screen as a
 * RingtoneMenuLauncher, stored in a map under the key "launcher". fromBundle and
 * fromSavedStateHandle rebuild an instance from saved state and reject a missing or null value.
 * toBundle and toSavedStateHandle write the value back under the same key, so either pair of calls
 * round-trips. Builder creates or edits an instance, and getLauncher reads the value.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RingtoneMenuFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Every path that fills it puts a non-null launcher, so getLauncher
   * returns non-null for any instance made by the factories or by Builder.
   */
  private final HashMap arguments = new HashMap();

  private RingtoneMenuFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later setLauncher calls on that builder leave this instance
   * unchanged.
   */
  private RingtoneMenuFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RingtoneMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RingtoneMenuFragmentArgs __result = new RingtoneMenuFragmentArgs();
    // Sets this class's loader on the bundle before reading, so the launcher's class can be
    // resolved when the value is unparcelled.
    bundle.setClassLoader(RingtoneMenuFragmentArgs.class.getClassLoader());
    // A missing key and a stored null both end in IllegalArgumentException, so callers get either
    // a non-null launcher or an exception.
    if (bundle.containsKey("launcher")) {
      // The check depends only on RingtoneMenuLauncher's declared type, so for a given type it
      // always takes the same branch.
      if (Parcelable.class.isAssignableFrom(RingtoneMenuLauncher.class) || Serializable.class.isAssignableFrom(RingtoneMenuLauncher.class)) {
        RingtoneMenuLauncher launcher = (RingtoneMenuLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(RingtoneMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RingtoneMenuFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    RingtoneMenuFragmentArgs __result = new RingtoneMenuFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // Unlike fromBundle, no interface check is made here; a stored value of another type fails
      // the cast with ClassCastException.
      RingtoneMenuLauncher launcher = (RingtoneMenuLauncher) savedStateHandle.get("launcher");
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
  public RingtoneMenuLauncher getLauncher() {
    return (RingtoneMenuLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances built through this class always hold the key, so the returned bundle normally has
    // exactly one entry.
    if (arguments.containsKey("launcher")) {
      RingtoneMenuLauncher launcher = (RingtoneMenuLauncher) arguments.get("launcher");
      // A Parcelable type is stored with putParcelable. Only a type that is Serializable but not
      // Parcelable falls to putSerializable, and either way the key matches what fromBundle reads.
      if (Parcelable.class.isAssignableFrom(RingtoneMenuLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtoneMenuLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtoneMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle, which fromSavedStateHandle can read
    // back under the same key.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RingtoneMenuLauncher launcher = (RingtoneMenuLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RingtoneMenuLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RingtoneMenuLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RingtoneMenuLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RingtoneMenuFragmentArgs that = (RingtoneMenuFragmentArgs) object;
    // Key presence is compared first, then the launcher by its own equals, with two nulls counting
    // as equal.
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
    // Starting from 1, a launcher whose hashCode is 5 gives 31*1+5 = 36, and a null launcher gives
    // 31; equal instances therefore hash equally.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RingtoneMenuFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(RingtoneMenuFragmentArgs original) {
      // Copies the original's entries into this builder's own map, so edits here do not change the
      // original; the launcher object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull RingtoneMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RingtoneMenuFragmentArgs build() {
      RingtoneMenuFragmentArgs result = new RingtoneMenuFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull RingtoneMenuLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher, and returning this lets calls chain before build.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RingtoneMenuLauncher getLauncher() {
      return (RingtoneMenuLauncher) arguments.get("launcher");
    }
  }
}
