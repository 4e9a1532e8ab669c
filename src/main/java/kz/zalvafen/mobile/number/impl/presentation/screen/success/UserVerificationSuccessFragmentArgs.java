/*
 * Carries one required UserVerificationSuccessLauncher, stored under the key "launcher", into the
 * user-verification success screen. The value is read from a Bundle or a SavedStateHandle, or
 * supplied to a Builder, and each path throws IllegalArgumentException if it is missing or null.
 * It is kept in a private map. toBundle and toSavedStateHandle write it back under the same key,
 * so those outputs round-trip through the matching fromBundle and fromSavedStateHandle. A changed
 * copy is made by seeding a Builder with an existing instance.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.success;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class UserVerificationSuccessFragmentArgs implements NavArgs {
  /**
   * Holds at most one entry, keyed "launcher". Equality, hashing and the getter all depend on that
   * entry alone.
   */
  private final HashMap arguments = new HashMap();

  private UserVerificationSuccessFragmentArgs() {
  }

  /**
   * Copies the given map rather than keeping it, so the Builder that supplied it can go on
   * changing without affecting this instance.
   */
  private UserVerificationSuccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Checks first that the key exists, then that the type is Parcelable or Serializable, then that
   * the value is not null. Each failed check throws, so a normal return always carries a launcher.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static UserVerificationSuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserVerificationSuccessFragmentArgs __result = new UserVerificationSuccessFragmentArgs();
    // Sets the loader the Bundle uses to rebuild the launcher's class. Without it, unparcelling an
    // app-defined type can fail with ClassNotFoundException.
    bundle.setClassLoader(UserVerificationSuccessFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      if (Parcelable.class.isAssignableFrom(UserVerificationSuccessLauncher.class) || Serializable.class.isAssignableFrom(UserVerificationSuccessLauncher.class)) {
        // The cast throws ClassCastException if "launcher" holds a value of some other type.
        UserVerificationSuccessLauncher launcher = (UserVerificationSuccessLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(UserVerificationSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Performs the same presence and null checks against a SavedStateHandle, but skips the interface
   * test used by fromBundle.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static UserVerificationSuccessFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UserVerificationSuccessFragmentArgs __result = new UserVerificationSuccessFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      UserVerificationSuccessLauncher launcher = (UserVerificationSuccessLauncher) savedStateHandle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored value, which is non-null for objects built through the factories or the
   * Builder.
   */
  @NonNull
  public UserVerificationSuccessLauncher getLauncher() {
    return (UserVerificationSuccessLauncher) arguments.get("launcher");
  }

  /**
   * Picks the storage call by type: putParcelable when UserVerificationSuccessLauncher is
   * Parcelable, otherwise putSerializable when it is Serializable, and
   * UnsupportedOperationException when it is neither.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      UserVerificationSuccessLauncher launcher = (UserVerificationSuccessLauncher) arguments.get("launcher");
      // A null launcher is routed to putParcelable; Parcelable.class.cast(null) returns null
      // instead of throwing.
      if (Parcelable.class.isAssignableFrom(UserVerificationSuccessLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(UserVerificationSuccessLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(UserVerificationSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Uses the same branching as toBundle, but sets the value on a fresh SavedStateHandle under the
   * "launcher" key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      UserVerificationSuccessLauncher launcher = (UserVerificationSuccessLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(UserVerificationSuccessLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(UserVerificationSuccessLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(UserVerificationSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    UserVerificationSuccessFragmentArgs that = (UserVerificationSuccessFragmentArgs) object;
    // Compares key presence first, so an instance without the key never equals one that stores the
    // key.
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
    // With launcher hash h the result is 31 * 1 + h; with no launcher it is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UserVerificationSuccessFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Builds new instances or changed copies. Each build copies the current map, so the built
   * objects stay independent of later changes to the Builder.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(UserVerificationSuccessFragmentArgs original) {
      // Takes every entry of the original. The map is copied, but the launcher object is the same
      // reference.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a launcher at construction, so any Builder made this way can be built right away.
     */
    public Builder(@NonNull UserVerificationSuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public UserVerificationSuccessFragmentArgs build() {
      UserVerificationSuccessFragmentArgs result = new UserVerificationSuccessFragmentArgs(arguments);
      return result;
    }

    /**
     * Throws on null, replaces the stored launcher, and returns this so calls can be chained.
     */
    @NonNull
    public Builder setLauncher(@NonNull UserVerificationSuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    public UserVerificationSuccessLauncher getLauncher() {
      return (UserVerificationSuccessLauncher) arguments.get("launcher");
    }
  }
}
