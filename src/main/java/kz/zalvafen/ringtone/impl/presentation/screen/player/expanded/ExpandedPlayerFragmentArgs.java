/*
 * Holds the one required launcher argument for the expanded player screen and converts it between
 * a Bundle or SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the
 * value under the key "launcher" and throw on a missing or null value. toBundle and
 * toSavedStateHandle write it back under the same key, so the value survives a round trip. Builder
 * either copies an existing instance or starts from a launcher, and build hands its map to a new
 * instance. Each public path leaves the key present with a non-null value.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.player.expanded;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ExpandedPlayerFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and "launcher" is the only key used. An instance is not changed after
   * construction, since only Builder has a setter.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which either fill the map or throw before returning.
   */
  private ExpandedPlayerFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later Builder.setLauncher calls do not change an instance already
   * built. The launcher object itself is shared between them.
   */
  private ExpandedPlayerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ExpandedPlayerFragmentArgs fromBundle(Bundle bundle) {
    ExpandedPlayerFragmentArgs __result = new ExpandedPlayerFragmentArgs();
    // The class loader must be set before get, so the Bundle can rebuild the launcher from its
    // parcelled form using this app's classes.
    bundle.setClassLoader(ExpandedPlayerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This check depends only on the declared launcher type, not on the stored value. If it
      // fails, it fails for every bundle.
      if (!Parcelable.class.isAssignableFrom(ExpandedPlayerLauncher.class) && !Serializable.class.isAssignableFrom(ExpandedPlayerLauncher.class)) {
        throw new UnsupportedOperationException(ExpandedPlayerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ExpandedPlayerLauncher launcher;
      launcher = (ExpandedPlayerLauncher) bundle.get("launcher");
      // A key that is present but holds null is rejected, just as a missing key is rejected in the
      // else branch below.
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
  public static ExpandedPlayerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ExpandedPlayerFragmentArgs __result = new ExpandedPlayerFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable type check. The handle
    // returns the stored object, which the assignment casts to the launcher type.
    if (savedStateHandle.contains("launcher")) {
      ExpandedPlayerLauncher launcher;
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
  public ExpandedPlayerLauncher getLauncher() {
    // Returns null only if the key is absent, which no construction path allows.
    return (ExpandedPlayerLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      ExpandedPlayerLauncher launcher = (ExpandedPlayerLauncher) arguments.get("launcher");
      // A Parcelable type, or a null value, goes through putParcelable. A type that is only
      // Serializable goes through putSerializable, and any other type throws.
      if (Parcelable.class.isAssignableFrom(ExpandedPlayerLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ExpandedPlayerLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ExpandedPlayerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch order as toBundle but stores into a new handle, so fromSavedStateHandle
    // can read the value back under the same key.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ExpandedPlayerLauncher launcher = (ExpandedPlayerLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ExpandedPlayerLauncher.class) || launcher == null) {
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ExpandedPlayerLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ExpandedPlayerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ExpandedPlayerFragmentArgs that = (ExpandedPlayerFragmentArgs) object;
    // Two instances match only when both have or both lack the key, and their launchers are either
    // equal by equals or both null.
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
    // Starts from 1 and folds in the launcher's hash. A launcher with hash h gives 31 + h, and a
    // null launcher gives 31, so instances that are equal also share a hash.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ExpandedPlayerFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Each constructor and setter rejects null, so every instance it builds carries a launcher.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ExpandedPlayerFragmentArgs original) {
      // Copies the original's map, so setting a new launcher here leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ExpandedPlayerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ExpandedPlayerFragmentArgs build() {
      ExpandedPlayerFragmentArgs result = new ExpandedPlayerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull ExpandedPlayerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ExpandedPlayerLauncher getLauncher() {
      return (ExpandedPlayerLauncher) arguments.get("launcher");
    }
  }
}
