/*
 * Holds the one required argument of a navigation destination, an AutoRefillSetupLauncher stored
 * under the key "launcher". Instances are built by fromBundle, fromSavedStateHandle or
 * Builder.build. The two readers and the launcher-taking Builder paths reject a missing or null
 * launcher, so getLauncher returns a value for instances built that way. toBundle and
 * toSavedStateHandle write the launcher back under the same key. They pick Parcelable or
 * Serializable storage by checking at run time which interface the launcher type implements.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher;

public class AutoRefillServicesFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; "launcher" is its only key, and every reader and writer
   * in the class uses that same literal.
   */
  private final HashMap arguments = new HashMap();

  private AutoRefillServicesFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this object's own map, so a later Builder.setLauncher does
   * not change args that were already built.
   */
  private AutoRefillServicesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AutoRefillServicesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutoRefillServicesFragmentArgs __result = new AutoRefillServicesFragmentArgs();
    // The Bundle needs a class loader that can see the launcher's class before it can unmarshal a
    // Parcelable or Serializable value.
    bundle.setClassLoader(AutoRefillServicesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check is on the declared class AutoRefillSetupLauncher, not on the stored object, so
      // it passes or fails the same way on every call.
      if (!Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) && !Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
        throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher) bundle.get("launcher");
      // A key that is present but holds null is treated as an error, the same as a missing key.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // There is no default value to fall back on, so an absent key fails here instead of leaving
      // getLauncher to return null.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AutoRefillServicesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutoRefillServicesFragmentArgs __result = new AutoRefillServicesFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // The generic get is cast to AutoRefillSetupLauncher on assignment, so a value of another
      // type under this key throws ClassCastException here.
      AutoRefillSetupLauncher launcher = savedStateHandle.get("launcher");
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
  public AutoRefillSetupLauncher getLauncher() {
    return (AutoRefillSetupLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An object built through the no-argument constructor would lack the key and yield an empty
    // Bundle; fromBundle and fromSavedStateHandle never return such an object.
    if (arguments.containsKey("launcher")) {
      AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher) arguments.get("launcher");
      // Parcelable is tried first. A null launcher also takes this branch and is stored as a null
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      AutoRefillSetupLauncher launcher = (AutoRefillSetupLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(AutoRefillSetupLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillSetupLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillSetupLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AutoRefillServicesFragmentArgs that = (AutoRefillServicesFragmentArgs) object;
    // Key presence is compared first, so a map with "launcher" mapped to null differs from a map
    // with no key, even though both getLauncher calls return null.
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
    // With a launcher hash of 5 this gives 31 * 1 + 5 = 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutoRefillServicesFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's map, so setLauncher changes only the builder
     * and never the original.
     */
    public Builder(AutoRefillServicesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull AutoRefillSetupLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public AutoRefillServicesFragmentArgs build() {
      // Validation already ran in the constructor or setLauncher, so build does no further checks.
      AutoRefillServicesFragmentArgs result = new AutoRefillServicesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull AutoRefillSetupLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AutoRefillSetupLauncher getLauncher() {
      return (AutoRefillSetupLauncher) arguments.get("launcher");
    }
  }
}
