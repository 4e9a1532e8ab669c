/*
 * Carries the one required "launcher" argument of the FAQ screen, an IdentificationFaqLauncher,
 * between typed code and the Navigation containers. fromBundle and fromSavedStateHandle read the
 * value under the key "launcher" and reject a missing or null entry. toBundle and
 * toSavedStateHandle write it back under the same key. Builder assembles instances in code. Every
 * constructor and factory stores a non-null launcher, so each instance holds exactly one launcher
 * entry.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher;

public class IdentificationFaqFragmentArgs implements NavArgs {
  /**
   * Raw map of argument values keyed by name; readers cast the value back to
   * IdentificationFaqLauncher.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static factories, which fill the map after validating the input.
   */
  private IdentificationFaqFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private IdentificationFaqFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later setLauncher calls on the Builder do not change an
    // instance it has already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IdentificationFaqFragmentArgs fromBundle(@NonNull Bundle bundle) {
    IdentificationFaqFragmentArgs __result = new IdentificationFaqFragmentArgs();
    // Lets the Bundle resolve the launcher's class from this class's loader when it unmarshals the
    // stored value.
    bundle.setClassLoader(IdentificationFaqFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the declared type, not the value, so for a given IdentificationFaqLauncher
      // class either every call passes here or every call throws.
      if (Parcelable.class.isAssignableFrom(IdentificationFaqLauncher.class) || Serializable.class.isAssignableFrom(IdentificationFaqLauncher.class)) {
        IdentificationFaqLauncher launcher = (IdentificationFaqLauncher) bundle.get("launcher");
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(IdentificationFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default to fall back on, so an absent key is an error rather than an empty
      // result.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IdentificationFaqFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IdentificationFaqFragmentArgs __result = new IdentificationFaqFragmentArgs();
    // A SavedStateHandle holds live objects rather than parcels, so no class loader step or type
    // check is needed before the read.
    if (savedStateHandle.contains("launcher")) {
      IdentificationFaqLauncher launcher = savedStateHandle.get("launcher");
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
  public IdentificationFaqLauncher getLauncher() {
    // Never null for instances made through the factories or Builder, since each path puts a
    // non-null value under this key.
    return (IdentificationFaqLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      IdentificationFaqLauncher launcher = (IdentificationFaqLauncher) arguments.get("launcher");
      // Parcelable is tested first, so a launcher type that implements both Parcelable and
      // Serializable is written as a Parcelable.
      if (Parcelable.class.isAssignableFrom(IdentificationFaqLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(IdentificationFaqLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(IdentificationFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is built on each call, so changes to the returned handle do not affect this
    // object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      IdentificationFaqLauncher launcher = (IdentificationFaqLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(IdentificationFaqLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(IdentificationFaqLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(IdentificationFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    IdentificationFaqFragmentArgs that = (IdentificationFaqFragmentArgs) object;
    // Key presence is compared before the values, so an instance without the key never equals one
    // that holds it.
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
    // Seeded with 1 and multiplied by 31; for example, a launcher hash of 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IdentificationFaqFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable builder: start from a launcher or from existing args, change the launcher, then call
   * build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull IdentificationFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IdentificationFaqFragmentArgs original) {
      // Copies the existing entries so that one value can be changed without touching the original
      // args.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public IdentificationFaqFragmentArgs build() {
      IdentificationFaqFragmentArgs result = new IdentificationFaqFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull IdentificationFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any launcher already stored; returning this allows chained calls.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationFaqLauncher getLauncher() {
      return (IdentificationFaqLauncher) arguments.get("launcher");
    }
  }
}
