/*
 * Holds the single optional "launcher" argument for the auto-refill main page and converts it
 * between a Bundle, a SavedStateHandle and this object. fromBundle or fromSavedStateHandle read
 * the value into a private map, getLauncher reads it back, and toBundle or toSavedStateHandle
 * write it out under the same "launcher" key. The Builder fills its own map, and build copies that
 * map into a new instance. A missing key is treated as a null launcher in every path.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AutoRefillMainPageFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; whether the "launcher" key is present is tracked apart from
   * its value, because equals compares both.
   */
  private final HashMap arguments = new HashMap();

  private AutoRefillMainPageFragmentArgs() {
  }

  private AutoRefillMainPageFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so a Builder that is changed after
    // build cannot alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AutoRefillMainPageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AutoRefillMainPageFragmentArgs __result = new AutoRefillMainPageFragmentArgs();
    // Sets this class's loader on the bundle before reading, so that get can unmarshal a launcher
    // object of an app class.
    bundle.setClassLoader(AutoRefillMainPageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check looks at the declared class, not at the stored value; if that class supports
      // neither Parcelable nor Serializable, any bundle carrying the key fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AutoRefillMainPageLauncher.class) || Serializable.class.isAssignableFrom(AutoRefillMainPageLauncher.class)) {
        AutoRefillMainPageLauncher launcher = (AutoRefillMainPageLauncher) bundle.get("launcher");
        __result.arguments.put("launcher", launcher);
      } else  {
      	throw new UnsupportedOperationException(AutoRefillMainPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still stores null, so instances from fromBundle always contain the key,
      // unlike a Builder instance whose setter was never called.
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AutoRefillMainPageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AutoRefillMainPageFragmentArgs __result = new AutoRefillMainPageFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      // Unlike fromBundle, this does no Parcelable or Serializable check; the stored value is cast
      // straight to the launcher type.
      AutoRefillMainPageLauncher launcher = (AutoRefillMainPageLauncher) savedStateHandle.get("launcher");
      __result.arguments.put("launcher", launcher);
    } else {
      __result.arguments.put("launcher", null);
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public AutoRefillMainPageLauncher getLauncher() {
    return (AutoRefillMainPageLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      AutoRefillMainPageLauncher launcher = (AutoRefillMainPageLauncher) arguments.get("launcher");
      // A null launcher always takes the Parcelable branch, where casting null succeeds and the
      // bundle stores null under the key.
      if (Parcelable.class.isAssignableFrom(AutoRefillMainPageLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillMainPageLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillMainPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no key in the map, the bundle still maps "launcher" to null, so a reader sees the
      // same result as for an explicit null.
      __result.putSerializable("launcher", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      AutoRefillMainPageLauncher launcher = (AutoRefillMainPageLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(AutoRefillMainPageLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(AutoRefillMainPageLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(AutoRefillMainPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    AutoRefillMainPageFragmentArgs that = (AutoRefillMainPageFragmentArgs) object;
    // Key presence counts: new Builder().build() and fromBundle(new Bundle()) both have a null
    // launcher but are not equal, because only the second holds the key.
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
    // Only the launcher contributes; a null launcher gives 31 * 1 + 0 = 31. Key presence is
    // ignored here, so equal objects still get equal hashes.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AutoRefillMainPageFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, including whether the key is present
     * at all.
     */
    public Builder(AutoRefillMainPageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public AutoRefillMainPageFragmentArgs build() {
      AutoRefillMainPageFragmentArgs result = new AutoRefillMainPageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@Nullable AutoRefillMainPageLauncher launcher) {
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AutoRefillMainPageLauncher getLauncher() {
      return (AutoRefillMainPageLauncher) arguments.get("launcher");
    }
  }
}
