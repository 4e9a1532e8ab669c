/*
 * Carries the one required argument of the IIN screen, a launcher, between untyped storage and
 * typed code. fromBundle and fromSavedStateHandle read and validate it when the screen starts,
 * while toBundle and toSavedStateHandle write it back under the same "launcher" key. Builder makes
 * new or altered copies, and every instance copies entries into its own map, so setters called on
 * a Builder after build do not reach instances already built.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.phone.registration.api.presentation.screen.iin.IinLauncher;

public class IinFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private IinFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private IinFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies entries into this instance's own map, keeping it independent of the Builder that
    // supplied them.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IinFragmentArgs __result = new IinFragmentArgs();
    // The class loader is set before reading so the Bundle can unmarshal launcher classes from
    // this module.
    bundle.setClassLoader(IinFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Failure order: a missing key throws IllegalArgumentException; a type that is neither
      // Parcelable nor Serializable throws UnsupportedOperationException; a stored null throws
      // IllegalArgumentException.
      if (Parcelable.class.isAssignableFrom(IinLauncher.class) || Serializable.class.isAssignableFrom(IinLauncher.class)) {
        IinLauncher launcher = (IinLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(IinLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IinFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    IinFragmentArgs __result = new IinFragmentArgs();
    // Unlike fromBundle there is no type check here; a stored value of another type fails at the
    // cast with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      IinLauncher launcher = (IinLauncher) savedStateHandle.get("launcher");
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
  public IinLauncher getLauncher() {
    return (IinLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      IinLauncher launcher = (IinLauncher) arguments.get("launcher");
      // Parcelable is tried first by declared type, and null also goes this way because casting
      // null always succeeds.
      if (Parcelable.class.isAssignableFrom(IinLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(IinLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(IinLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      IinLauncher launcher = (IinLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(IinLauncher.class) || launcher == null) {
        // Same routing as toBundle, but the value goes into a fresh SavedStateHandle rather than a
        // Bundle.
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(IinLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(IinLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    IinFragmentArgs that = (IinFragmentArgs) object;
    // A missing key and an explicit null are treated as different, even though getLauncher returns
    // null for both.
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
    // Only the launcher is hashed, since args have no action id: a launcher hash of 5 gives 31*1+5
    // = 36.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IinFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries; later setters change only this
     * builder, never the original.
     */
    public Builder(IinFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IinLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public IinFragmentArgs build() {
      // Each build copies the current entries, so two builds from one builder give separate, equal
      // instances.
      IinFragmentArgs result = new IinFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull IinLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IinLauncher getLauncher() {
      return (IinLauncher) arguments.get("launcher");
    }
  }
}
