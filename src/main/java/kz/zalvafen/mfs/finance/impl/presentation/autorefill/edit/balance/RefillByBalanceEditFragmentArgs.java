/*
 * Carries the one required "launcher" argument, a RefillByBalanceEditLauncher, for the balance
 * refill edit screen, and converts it between a Bundle or SavedStateHandle and a typed holder.
 * fromBundle and fromSavedStateHandle read the key and reject a missing or null value, so any
 * instance they return holds a non-null launcher. toBundle and toSavedStateHandle write it back
 * under the same key, so the pairs round-trip. The Builder seeds its own map from a launcher or an
 * existing instance, and build copies that map into a new instance. equals and hashCode depend
 * only on the launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefillByBalanceEditFragmentArgs implements NavArgs {
  /**
   * Every reader and writer in this class uses the string key "launcher", so it must match the key
   * in the incoming Bundle or SavedStateHandle and in the outgoing ones.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; fromBundle and fromSavedStateHandle fill the map before returning the instance,
   * or throw.
   */
  private RefillByBalanceEditFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so later changes made through the
   * Builder do not reach an already built instance.
   */
  private RefillByBalanceEditFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefillByBalanceEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillByBalanceEditFragmentArgs __result = new RefillByBalanceEditFragmentArgs();
    // Sets this class's loader on the bundle before it is read, so a custom launcher class can be
    // unmarshalled from a bundle that was restored from a parcel.
    bundle.setClassLoader(RefillByBalanceEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The launcher type is checked before reading: it has to be Parcelable or Serializable to be
      // stored in a Bundle, and otherwise UnsupportedOperationException is thrown.
      if (!Parcelable.class.isAssignableFrom(RefillByBalanceEditLauncher.class) &&
          !Serializable.class.isAssignableFrom(RefillByBalanceEditLauncher.class)) {
        throw new UnsupportedOperationException(RefillByBalanceEditLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RefillByBalanceEditLauncher launcher = (RefillByBalanceEditLauncher) bundle.get("launcher");
      // A key that is present but maps to null is rejected the same way as a missing key, which is
      // why getLauncher on the result is non-null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default value exists, so a bundle without the key cannot produce args and the caller
      // gets IllegalArgumentException.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefillByBalanceEditFragmentArgs fromSavedStateHandle(
      @NonNull 
      SavedStateHandle savedStateHandle) {
    RefillByBalanceEditFragmentArgs __result = new RefillByBalanceEditFragmentArgs();
    // Applies the same presence and null rules as fromBundle but takes the value from the handle,
    // with no class-loader step.
    if (savedStateHandle.contains("launcher")) {
      RefillByBalanceEditLauncher launcher = savedStateHandle.get("launcher");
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
  public RefillByBalanceEditLauncher getLauncher() {
    // Returns null only for an instance whose map lacks the key. The factory paths and the Builder
    // reject null, so instances built through them return a launcher here.
    return (RefillByBalanceEditLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The Bundle writer is chosen from the declared launcher type. Parcelable types use
    // putParcelable, and otherwise Serializable types use putSerializable, so fromBundle can read
    // the value back with bundle.get under the same key.
    if (arguments.containsKey("launcher")) {
      RefillByBalanceEditLauncher launcher = (RefillByBalanceEditLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillByBalanceEditLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByBalanceEditLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByBalanceEditLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Follows toBundle's type dispatch but stores into a new SavedStateHandle, so
    // fromSavedStateHandle on the result rebuilds an args object equal to this one.
    if (arguments.containsKey("launcher")) {
      RefillByBalanceEditLauncher launcher = (RefillByBalanceEditLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillByBalanceEditLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByBalanceEditLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByBalanceEditLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RefillByBalanceEditFragmentArgs that = (RefillByBalanceEditFragmentArgs) object;
    // Key presence is compared first, then the launchers with equals, and two null launchers count
    // as equal.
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
    // With a launcher hash of h the result is 31 * 1 + h = 31 + h, and a null launcher gives 31.
    // Because only the launcher is used, this stays consistent with equals.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefillByBalanceEditFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * A mutable builder over its own copy of the argument map. build can be called more than once,
   * and each call returns an independent args object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of the original, so changes made through this builder leave the original
     * instance unchanged.
     */
    public Builder(@NonNull RefillByBalanceEditFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefillByBalanceEditLauncher launcher) {
      // A null launcher fails at construction time instead of at build time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RefillByBalanceEditFragmentArgs build() {
      RefillByBalanceEditFragmentArgs result = new RefillByBalanceEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull RefillByBalanceEditLauncher launcher) {
      // Overwrites the stored launcher and returns this, so calls can be chained before build.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillByBalanceEditLauncher getLauncher() {
      // Reads from the builder's map, so it reflects the latest setLauncher call.
      return (RefillByBalanceEditLauncher) arguments.get("launcher");
    }
  }
}
