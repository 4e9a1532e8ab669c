/*
 * Holds the single required launcher argument for the route-resolver screen and converts it
 * between a Bundle, a SavedStateHandle and this typed form. fromBundle and fromSavedStateHandle
 * read the "launcher" key and throw IllegalArgumentException if it is absent or null, so every
 * instance they return carries a launcher. toBundle and toSavedStateHandle write it back under the
 * same key. The nested Builder starts from an existing instance or from a launcher, lets the
 * launcher be replaced, and build() copies its map into a new instance.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.route;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;

/**
 * Has no setters, so after construction the only way to get a different launcher is through
 * Builder, which produces a new instance.
 */
public class EsimSetupRouteResolverFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; "launcher" is the only key any method reads or writes.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which either fill the map or throw before returning.
   */
  private EsimSetupRouteResolverFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the Builder's map, so later setLauncher calls on that
   * Builder leave this instance unchanged.
   */
  @SuppressWarnings("unchecked")
  private EsimSetupRouteResolverFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsimSetupRouteResolverFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EsimSetupRouteResolverFragmentArgs __result = new EsimSetupRouteResolverFragmentArgs();
    // Gives the bundle this class's loader so get can find the launcher's class when the bundle
    // was restored from a parcel.
    bundle.setClassLoader(EsimSetupRouteResolverFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Tests the declared launcher type, not the value, so if that type is neither Parcelable nor
      // Serializable a bundle holding the key still throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class)
          || Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) bundle.get("launcher");
        // A key that is present but mapped to null is rejected like a missing key, which keeps
        // getLauncher non-null.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EsimSetupRouteResolverFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EsimSetupRouteResolverFragmentArgs __result = new EsimSetupRouteResolverFragmentArgs();
    // Unlike fromBundle there is no type check or class-loader step; the stored value is cast
    // directly, so a value of another type fails with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) savedStateHandle.get("launcher");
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
  public EsimSetUpPageLauncher getLauncher() {
    return (EsimSetUpPageLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every instance from the factories or Builder has this key, so the bundle normally holds
    // exactly one entry.
    if (arguments.containsKey("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
      // The branch follows the declared type; a null value also takes this branch and is stored as
      // a null parcelable.
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Uses the same branching as toBundle, so fromSavedStateHandle on the result gives an equal
    // instance.
    if (arguments.containsKey("launcher")) {
      EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    EsimSetupRouteResolverFragmentArgs that = (EsimSetupRouteResolverFragmentArgs) object;
    // Presence is compared first because getLauncher returns null both for a missing key and for a
    // stored null.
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
    // Example: a launcher whose hash is 5 gives 31 * 1 + 5 = 36; a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EsimSetupRouteResolverFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map so edits through this builder never change original.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull EsimSetupRouteResolverFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null at once, so every Builder starts with a launcher and build never yields an
     * instance without one.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Can be called repeatedly; each call copies the current map into a separate instance.
     */
    @NonNull
    public EsimSetupRouteResolverFragmentArgs build() {
      EsimSetupRouteResolverFragmentArgs result = new EsimSetupRouteResolverFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EsimSetUpPageLauncher getLauncher() {
      return (EsimSetUpPageLauncher) arguments.get("launcher");
    }
  }
}
