/*
 * Holds the one required "launcher" argument of the verification screen and moves it between a
 * Bundle, a SavedStateHandle and a typed getter. fromBundle and fromSavedStateHandle read it when
 * the screen opens, and both reject a missing key or a null value. toBundle and toSavedStateHandle
 * write it back under the same key. The nested Builder creates or edits an instance, and equals,
 * hashCode and toString all read the value through getLauncher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class Sim2CardVerificationFragmentArgs implements NavArgs {
  /**
   * The only key is "launcher". Every reader and writer in this class uses that exact string, so
   * changing it in one place breaks the round trip through a Bundle or a SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  private Sim2CardVerificationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private Sim2CardVerificationFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so the new instance does not share its map with the Builder that
    // built it. The launcher object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Sim2CardVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    Sim2CardVerificationFragmentArgs __result = new Sim2CardVerificationFragmentArgs();
    // The class loader is set before bundle.get so that a parceled launcher can be unmarshalled
    // with this module's classes.
    bundle.setClassLoader(Sim2CardVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the declared class, not on the stored object, so every call gets the same
      // result. If the type is neither Parcelable nor Serializable, the else branch throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Sim2CardVerificationLauncher.class) || Serializable.class.isAssignableFrom(Sim2CardVerificationLauncher.class)) {
        Sim2CardVerificationLauncher launcher = (Sim2CardVerificationLauncher) bundle.get("launcher");
        // A key that is present but holds null is rejected just like a missing key, so instances
        // built here never return null from getLauncher.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(Sim2CardVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Sim2CardVerificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    Sim2CardVerificationFragmentArgs __result = new Sim2CardVerificationFragmentArgs();
    // Unlike fromBundle, this path makes no Parcelable or Serializable check; it takes the stored
    // value as the launcher type.
    if (savedStateHandle.contains("launcher")) {
      Sim2CardVerificationLauncher launcher = savedStateHandle.get("launcher");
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
  public Sim2CardVerificationLauncher getLauncher() {
    // This returns null only when the map lacks the key. fromBundle, fromSavedStateHandle and the
    // launcher-taking Builder constructor all rule that out.
    return (Sim2CardVerificationLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key yields an empty Bundle instead of throwing.
    if (arguments.containsKey("launcher")) {
      Sim2CardVerificationLauncher launcher = (Sim2CardVerificationLauncher) arguments.get("launcher");
      // Parcelable is preferred over Serializable. A null launcher also takes this branch and is
      // stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(Sim2CardVerificationLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(Sim2CardVerificationLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(Sim2CardVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      Sim2CardVerificationLauncher launcher = (Sim2CardVerificationLauncher) arguments.get("launcher");
      // This follows the same rule as toBundle, so both forms store the launcher the same way
      // under the same key.
      if (Parcelable.class.isAssignableFrom(Sim2CardVerificationLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(Sim2CardVerificationLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(Sim2CardVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    Sim2CardVerificationFragmentArgs that = (Sim2CardVerificationFragmentArgs) object;
    // Key presence is compared first. An instance holding the key with null therefore differs from
    // one lacking the key, even though getLauncher returns null for both.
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
    // Example: with no launcher the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the
    // launcher's hash, which wraps on int overflow.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Sim2CardVerificationFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * A mutable helper for building or changing arguments. Its launcher-taking constructor and
   * setLauncher both reject null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Sim2CardVerificationFragmentArgs original) {
      // This copies the original's entries, so setLauncher on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Sim2CardVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public Sim2CardVerificationFragmentArgs build() {
      // Each build call returns a new instance with its own copy of the current map, so later
      // setLauncher calls do not reach instances already built.
      Sim2CardVerificationFragmentArgs result = new Sim2CardVerificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull Sim2CardVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Sim2CardVerificationLauncher getLauncher() {
      return (Sim2CardVerificationLauncher) arguments.get("launcher");
    }
  }
}
