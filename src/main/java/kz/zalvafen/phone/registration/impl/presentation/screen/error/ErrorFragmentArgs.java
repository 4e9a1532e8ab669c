/*
 * Converts the error screen's launcher argument between Android's Bundle or SavedStateHandle and a
 * typed ErrorLauncher. fromBundle and fromSavedStateHandle validate the stored value into a
 * private map, and toBundle and toSavedStateHandle write it back under the same "launcher" key.
 * The nested Builder keeps its own map that build copies into a new instance. Only factories and
 * constructors write an instance's map, so it does not change once made.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.error;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher;

/**
 * Arguments for the error screen. The one launcher argument is required and has no default.
 * fromBundle and fromSavedStateHandle throw when it is absent or null, so getLauncher never
 * returns null on an instance they produced.
 */
public class ErrorFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; the only key ever put is "launcher", and the map itself
   * is never handed to callers.
   */
  private final HashMap arguments = new HashMap();

  private ErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ErrorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    // Makes the Bundle unparcel stored values with this class's loader so the launcher's class can
    // be resolved when read.
    bundle.setClassLoader(ErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Checked on the declared ErrorLauncher type before reading, so an unsupported type fails
      // whatever object is stored.
      if (!Parcelable.class.isAssignableFrom(ErrorLauncher.class) && !Serializable.class.isAssignableFrom(ErrorLauncher.class)) {
        throw new UnsupportedOperationException(ErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // If the stored object is some other type, this cast throws ClassCastException instead of
      // reaching the null check.
      ErrorLauncher launcher = (ErrorLauncher) bundle.get("launcher");
      // A key that is present but mapped to null fails here, with a message distinct from the
      // missing-key case below.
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
  public static ErrorFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // No Parcelable or Serializable test is made on this path; only the cast guards the type,
      // throwing ClassCastException for a value of another type.
      ErrorLauncher launcher = (ErrorLauncher) savedStateHandle.get("launcher");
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
  public ErrorLauncher getLauncher() {
    return (ErrorLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ErrorLauncher launcher = (ErrorLauncher) arguments.get("launcher");
      // Parcelable wins when ErrorLauncher implements both interfaces. A null launcher would also
      // land here, since Parcelable.class.cast(null) returns null rather than throwing.
      if (Parcelable.class.isAssignableFrom(ErrorLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ErrorLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ErrorLauncher launcher = (ErrorLauncher) arguments.get("launcher");
      // Mirrors toBundle's branch order, so both outputs store the launcher the same way.
      if (Parcelable.class.isAssignableFrom(ErrorLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ErrorLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ErrorLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ErrorFragmentArgs that = (ErrorFragmentArgs) object;
    // Comparing key presence first separates an absent launcher from one stored as null, which
    // getLauncher alone cannot tell apart.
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
    // Example: a launcher hashing to 10 yields 31 * 1 + 10 = 41; a null launcher yields 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ErrorFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    /**
     * Builder state independent of any args object; build copies it, so setters called afterwards
     * leave built instances untouched.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this builder's own map, so later setters leave the
     * original unchanged; a null original throws NullPointerException on the field access.
     */
    public Builder(ErrorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ErrorLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ErrorFragmentArgs build() {
      // putAll in the private constructor copies entries only; the ErrorLauncher object is the
      // same one the builder holds.
      ErrorFragmentArgs result = new ErrorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull ErrorLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier launcher and returns this for chaining.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ErrorLauncher getLauncher() {
      return (ErrorLauncher) arguments.get("launcher");
    }
  }
}
