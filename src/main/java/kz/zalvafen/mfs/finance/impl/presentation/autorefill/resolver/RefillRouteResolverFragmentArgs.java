/*
 * Holds the resolver screen's optional "launcher" argument and moves it between a Bundle or
 * SavedStateHandle and a private map. A missing key is stored as an explicit null, so getLauncher
 * returns null instead of throwing. toBundle and toSavedStateHandle always write the key, with a
 * null value when nothing was set. The Builder can start empty or from existing args, and its
 * setLauncher accepts null.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.resolver;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher;

public class RefillRouteResolverFragmentArgs implements NavArgs {
  /**
   * May hold the key with a null value. The key is absent only for args built from Builder()
   * without a setLauncher call.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RefillRouteResolverFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RefillRouteResolverFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillRouteResolverFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillRouteResolverFragmentArgs __result = new RefillRouteResolverFragmentArgs();
    // The class loader must be set before bundle.get, or the launcher object could not be restored
    // with this module's classes.
    bundle.setClassLoader(RefillRouteResolverFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails fast when the declared type is neither Parcelable nor Serializable; every Java enum
      // passes because enums are Serializable.
      if (!Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) && !Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
        throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // There is no null check: a key that is present but null is accepted and stored as null.
      RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) bundle.get("launcher");
      __result.arguments.put("launcher", launcher);
    } else {
      // An absent key is stored as an explicit null, so containsKey is true and equals treats
      // these args like args whose bundle carried null.
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillRouteResolverFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RefillRouteResolverFragmentArgs __result = new RefillRouteResolverFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // As in fromBundle, a present but null value is kept as null without throwing.
      RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) savedStateHandle.get("launcher");
      __result.arguments.put("launcher", launcher);
    } else {
      // Stores an explicit null for a missing key, matching fromBundle, so args from either source
      // compare equal when neither has a launcher.
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public RefillRouteResolverLauncher getLauncher() {
    // Null when the argument was absent, passed as null, or never set on the Builder.
    return (RefillRouteResolverLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) arguments.get("launcher");
      // A null launcher always takes this branch, whatever the type, and putParcelable then stores
      // null under the key.
      if (Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for args built by Builder() without setLauncher. The key is still written,
      // with a null value, so a later fromBundle finds it present.
      __result.putSerializable("launcher", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RefillRouteResolverLauncher launcher = (RefillRouteResolverLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillRouteResolverLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillRouteResolverLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillRouteResolverLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Same as toBundle: the key is always written, so fromSavedStateHandle never hits its
      // missing-key branch on this output.
      __result.set("launcher", null);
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
    RefillRouteResolverFragmentArgs that = (RefillRouteResolverFragmentArgs) object;
    // Args from an empty Builder (no key) are unequal to args holding an explicit null launcher,
    // even though hashCode gives 31 for both.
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
    // A null launcher contributes 0, giving 31 * 1 + 0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefillRouteResolverFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Unlike a required-argument builder, this one can start empty, because the launcher may be left
   * unset.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so later setLauncher calls do not change the original args.
     */
    public Builder(RefillRouteResolverFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public RefillRouteResolverFragmentArgs build() {
      RefillRouteResolverFragmentArgs result = new RefillRouteResolverFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@Nullable RefillRouteResolverLauncher launcher) {
      // Accepts null; the key is then present with a null value, which equals treats differently
      // from an absent key.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RefillRouteResolverLauncher getLauncher() {
      return (RefillRouteResolverLauncher) arguments.get("launcher");
    }
  }
}
