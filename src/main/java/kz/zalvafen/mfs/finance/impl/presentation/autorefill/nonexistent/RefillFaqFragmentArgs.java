/*
 * Holds the screen's single required "launcher" argument and moves it between a Bundle or
 * SavedStateHandle and a private map. fromBundle and fromSavedStateHandle fill the map, throwing
 * when the key is missing or null. getLauncher reads the value back, and toBundle and
 * toSavedStateHandle write it out under the same key. The Builder copies or seeds the same map, so
 * every instance holds a non-null launcher, and equality depends on that value alone.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefillFaqFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Every creation path either stores a non-null "launcher" here or
   * throws, so no finished instance lacks one.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RefillFaqFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RefillFaqFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the Builder's map, so later setLauncher calls on that
    // Builder leave this instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillFaqFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillFaqFragmentArgs __result = new RefillFaqFragmentArgs();
    // The class loader must be set before bundle.get, or the stored launcher object could not be
    // restored with this module's classes.
    bundle.setClassLoader(RefillFaqFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Fails fast when the declared launcher type is neither Parcelable nor Serializable; an enum
      // passes because every Java enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(RefillFaqLauncher.class) && !Serializable.class.isAssignableFrom(RefillFaqLauncher.class)) {
        throw new UnsupportedOperationException(RefillFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns Object, so a value of another type under this key ends in a
      // ClassCastException here.
      RefillFaqLauncher launcher = (RefillFaqLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default value exists to fall back on, so an absent key throws instead of producing args
      // with a null launcher.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefillFaqFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RefillFaqFragmentArgs __result = new RefillFaqFragmentArgs();
    // Unlike fromBundle, there is no class loader setup or type check, because the handle returns
    // the stored object directly.
    if (savedStateHandle.contains("launcher")) {
      RefillFaqLauncher launcher = (RefillFaqLauncher) savedStateHandle.get("launcher");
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
  public RefillFaqLauncher getLauncher() {
    // Never null for a built instance, because every path that fills the map rejects null and a
    // missing key.
    return (RefillFaqLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      RefillFaqLauncher launcher = (RefillFaqLauncher) arguments.get("launcher");
      // The branch is picked from the declared type RefillFaqLauncher, not the runtime object, so
      // a given launcher type always goes through the same put method.
      if (Parcelable.class.isAssignableFrom(RefillFaqLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillFaqLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      RefillFaqLauncher launcher = (RefillFaqLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillFaqLauncher.class) || launcher == null) {
        // Writes the same key that fromSavedStateHandle reads, so a round trip through the handle
        // restores equal args.
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillFaqLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RefillFaqFragmentArgs that = (RefillFaqFragmentArgs) object;
    // Compares key presence first, so args holding the key are never equal to args without it,
    // even when both launchers read as null.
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
    // The hash uses only the launcher, matching equals; for a launcher whose hashCode is h, the
    // result is 31 * 1 + h = 31 + h.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefillFaqFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Starts either from existing args or from a required launcher, so build() cannot produce args
   * without a launcher.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RefillFaqFragmentArgs original) {
      // Copies the entries, so setLauncher on this Builder does not change the original args.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefillFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RefillFaqFragmentArgs build() {
      // The constructor copies the map, so further setLauncher calls on this Builder do not affect
      // args that were already built.
      RefillFaqFragmentArgs result = new RefillFaqFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLauncher(@NonNull RefillFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillFaqLauncher getLauncher() {
      return (RefillFaqLauncher) arguments.get("launcher");
    }
  }
}
