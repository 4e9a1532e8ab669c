/*
 * Carries the main subscription screen's one required argument, an EcosystemSubLauncher kept under
 * the key "launcher". It moves that value between an args object, a Bundle and a SavedStateHandle.
 * Reading fails with IllegalArgumentException when the key is absent or its value is null. Writing
 * chooses putParcelable or putSerializable from the launcher class. The nested Builder offers the
 * same required-launcher rules for building an instance in code.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher;

public class EcosystemSubFragmentArgs implements NavArgs {
  /**
   * The single key "launcher" is the only entry, and reads cast it back to EcosystemSubLauncher.
   */
  private final HashMap arguments = new HashMap();

  private EcosystemSubFragmentArgs() {
  }

  private EcosystemSubFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries so that builder and instance do not share one map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EcosystemSubFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EcosystemSubFragmentArgs __result = new EcosystemSubFragmentArgs();
    // Set first so a Parcelable or Serializable launcher can be resolved with this module's
    // classes while it is read.
    bundle.setClassLoader(EcosystemSubFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails fast with UnsupportedOperationException when the launcher type supports neither
      // serialization path. An enum counts as Serializable.
      if (!Parcelable.class.isAssignableFrom(EcosystemSubLauncher.class) && !Serializable.class.isAssignableFrom(EcosystemSubLauncher.class)) {
        throw new UnsupportedOperationException(EcosystemSubLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      EcosystemSubLauncher launcher;
      // A stored value of any other type throws ClassCastException at this cast.
      launcher = (EcosystemSubLauncher) bundle.get("launcher");
      // Present-but-null is treated as an error, so getLauncher on the returned instance is
      // non-null.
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
  public static EcosystemSubFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EcosystemSubFragmentArgs __result = new EcosystemSubFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      EcosystemSubLauncher launcher;
      // Unlike fromBundle, no class loader is set and no type check is made before the value is
      // read.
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

  @NonNull
  @SuppressWarnings("unchecked")
  public EcosystemSubLauncher getLauncher() {
    // Returns null only when the key is absent. Every factory and Builder path shown either stores
    // a non-null value or throws.
    return (EcosystemSubLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance without the key yields an empty Bundle.
    if (arguments.containsKey("launcher")) {
      EcosystemSubLauncher launcher = (EcosystemSubLauncher) arguments.get("launcher");
      // The Parcelable check comes first, so a type that is both is parcelled. A null value also
      // goes here, since casting null succeeds.
      if (Parcelable.class.isAssignableFrom(EcosystemSubLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EcosystemSubLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EcosystemSubLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      EcosystemSubLauncher launcher = (EcosystemSubLauncher) arguments.get("launcher");
      // Mirrors toBundle's branch order so the same value is stored the same way in both
      // containers.
      if (Parcelable.class.isAssignableFrom(EcosystemSubLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EcosystemSubLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EcosystemSubLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EcosystemSubFragmentArgs that = (EcosystemSubFragmentArgs) object;
    // Compares whether each instance has the key before comparing values, so an empty instance and
    // a filled one are never equal.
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
    // Only the launcher feeds the hash: 31 when absent, otherwise 31 + launcher.hashCode().
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "EcosystemSubFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Produces instances either from a required launcher or as a copy of an existing instance.
   * build() copies the map, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EcosystemSubLauncher launcher) {
      // Runtime guard, because @NonNull does not prevent a null argument from Java callers.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EcosystemSubFragmentArgs original) {
      // Copies the entries so that changes made through this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public EcosystemSubFragmentArgs build() {
      EcosystemSubFragmentArgs result = new EcosystemSubFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull EcosystemSubLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the current launcher and returns the same Builder for chaining.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EcosystemSubLauncher getLauncher() {
      return (EcosystemSubLauncher) arguments.get("launcher");
    }
  }
}
