/*
 * Carries the single optional "launcher" argument of the catalog screen between a Bundle, a
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle always record the key,
 * storing null when it is absent, while toBundle and toSavedStateHandle write it back out. Builder
 * fills its own map and build copies it, so an instance is not changed by later builder calls.
 * Equality looks both at the launcher value and at whether the key was recorded at all.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher;

public class ServiceCatalogFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; whether "launcher" is present is tracked apart from its value,
   * because equals treats a stored null and a missing key differently.
   */
  private final HashMap arguments = new HashMap();

  private ServiceCatalogFragmentArgs() {
  }

  private ServiceCatalogFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map instead of keeping it, so later setLauncher calls on that Builder
    // leave this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServiceCatalogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServiceCatalogFragmentArgs __result = new ServiceCatalogFragmentArgs();
    // Bundle unparcels its values lazily, and giving it this class's loader lets the launcher
    // class be found when the value is read.
    bundle.setClassLoader(ServiceCatalogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      ServiceCatalogLauncher launcher;
      // The test is made on the declared launcher type, not on the stored object, so it gives the
      // same answer on every call; if the type is neither, reading any bundle that has the key
      // throws.
      if (Parcelable.class.isAssignableFrom(ServiceCatalogLauncher.class) || Serializable.class.isAssignableFrom(ServiceCatalogLauncher.class)) {
        launcher = (ServiceCatalogLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(ServiceCatalogLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // An absent key is stored as an explicit null, so afterwards getLauncher returns null and
      // containsKey is still true.
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServiceCatalogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ServiceCatalogFragmentArgs __result = new ServiceCatalogFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      ServiceCatalogLauncher launcher;
      // The generic get is cast to ServiceCatalogLauncher on assignment, so a value of another
      // type under this key fails here with ClassCastException; no Parcelable or Serializable
      // check is made on this path.
      launcher = savedStateHandle.get("launcher");
      __result.arguments.put("launcher", launcher);
    } else {
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public ServiceCatalogLauncher getLauncher() {
    return (ServiceCatalogLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ServiceCatalogLauncher launcher = (ServiceCatalogLauncher) arguments.get("launcher");
      // A null launcher takes the Parcelable branch whatever the declared type is, since
      // Class.cast lets null through to any type.
      if (Parcelable.class.isAssignableFrom(ServiceCatalogLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ServiceCatalogLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ServiceCatalogLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for instances built from a Builder that never had setLauncher called; the key
      // is still written, with null.
      __result.putSerializable("launcher", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ServiceCatalogLauncher launcher = (ServiceCatalogLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ServiceCatalogLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ServiceCatalogLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ServiceCatalogLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("launcher", null);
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
    ServiceCatalogFragmentArgs that = (ServiceCatalogFragmentArgs) object;
    // new Builder().build() has no key, while fromBundle(new Bundle()) holds a null launcher, so
    // the two are unequal even though both return null from getLauncher; both hash to 31.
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
    // Only the launcher feeds the hash: a null launcher gives 31*1+0 = 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ServiceCatalogFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ServiceCatalogFragmentArgs original) {
      // Copies the original's entries, including a recorded null, so calling build() without
      // changes yields an instance equal to the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ServiceCatalogFragmentArgs build() {
      ServiceCatalogFragmentArgs result = new ServiceCatalogFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@Nullable ServiceCatalogLauncher launcher) {
      // Null is accepted and still marks the key as present, which affects equals.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public ServiceCatalogLauncher getLauncher() {
      return (ServiceCatalogLauncher) arguments.get("launcher");
    }
  }
}
