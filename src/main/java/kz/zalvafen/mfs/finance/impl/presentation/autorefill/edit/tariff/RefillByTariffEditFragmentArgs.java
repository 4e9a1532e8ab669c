/*
 * Carries the one required "launcher" argument, a RefillByTariffEditLauncher, for the tariff
 * refill edit screen, and converts it between a Bundle or SavedStateHandle and a typed holder.
 * fromBundle and fromSavedStateHandle throw when the key is absent or its value is null. toBundle
 * and toSavedStateHandle write the value under that same key for a later read. The nested Builder
 * keeps a separate map, and build snapshots it into a new args object. equals and hashCode compare
 * only the launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RefillByTariffEditFragmentArgs implements NavArgs {
  /**
   * Single entry keyed "launcher"; the readers and writers below all use that exact string.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which populate the map or throw before returning.
   */
  private RefillByTariffEditFragmentArgs() {
  }

  private RefillByTariffEditFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the entries, so the Builder's later edits are not visible in the built
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefillByTariffEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefillByTariffEditFragmentArgs __result = new RefillByTariffEditFragmentArgs();
    // The class loader must be set before bundle.get, or a custom launcher class may not be found
    // when the bundle is unmarshalled.
    bundle.setClassLoader(RefillByTariffEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The read is refused unless the launcher type is Parcelable or Serializable, the only two
      // forms a Bundle can carry here.
      if (!Parcelable.class.isAssignableFrom(RefillByTariffEditLauncher.class) &&
          !Serializable.class.isAssignableFrom(RefillByTariffEditLauncher.class)) {
        throw new UnsupportedOperationException(RefillByTariffEditLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      RefillByTariffEditLauncher launcher = (RefillByTariffEditLauncher) bundle.get("launcher");
      // A stored null fails just like an absent key, so every successfully built instance has a
      // launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // The argument has no default, so its absence is an error rather than an empty args object.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RefillByTariffEditFragmentArgs fromSavedStateHandle(
      @NonNull 
      SavedStateHandle savedStateHandle) {
    RefillByTariffEditFragmentArgs __result = new RefillByTariffEditFragmentArgs();
    // Same missing and null checks as fromBundle, reading the value straight from the handle.
    if (savedStateHandle.contains("launcher")) {
      RefillByTariffEditLauncher launcher = savedStateHandle.get("launcher");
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
  public RefillByTariffEditLauncher getLauncher() {
    // Only the factory paths and the Builder fill this map, and each rejects null, so instances
    // built through them return a launcher here.
    return (RefillByTariffEditLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes with putParcelable for Parcelable launcher types, otherwise with putSerializable for
    // Serializable ones, keeping the key that fromBundle expects.
    if (arguments.containsKey("launcher")) {
      RefillByTariffEditLauncher launcher = (RefillByTariffEditLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillByTariffEditLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByTariffEditLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByTariffEditLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Uses the same type dispatch as toBundle into a fresh handle, which fromSavedStateHandle can
    // turn back into an equal args object.
    if (arguments.containsKey("launcher")) {
      RefillByTariffEditLauncher launcher = (RefillByTariffEditLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(RefillByTariffEditLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(RefillByTariffEditLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(RefillByTariffEditLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RefillByTariffEditFragmentArgs that = (RefillByTariffEditFragmentArgs) object;
    // Two instances are equal when both have or both lack the key and their launchers are equal by
    // equals, or both are null.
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
    // Example: a launcher hashing to 5 gives 31 * 1 + 5 = 36, and a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RefillByTariffEditFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Accumulates changes on a private map. Each build returns a fresh args object, so one builder
   * can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RefillByTariffEditFragmentArgs original) {
      // Copies the entries of the original instead of sharing its map, so the original is not
      // changed by this builder.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RefillByTariffEditLauncher launcher) {
      // A null launcher is refused here, before build can run.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public RefillByTariffEditFragmentArgs build() {
      RefillByTariffEditFragmentArgs result = new RefillByTariffEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull RefillByTariffEditLauncher launcher) {
      // Overwrites any previous launcher and returns this for chaining.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefillByTariffEditLauncher getLauncher() {
      // Reflects the builder's current state, including any setLauncher call made after
      // construction.
      return (RefillByTariffEditLauncher) arguments.get("launcher");
    }
  }
}
