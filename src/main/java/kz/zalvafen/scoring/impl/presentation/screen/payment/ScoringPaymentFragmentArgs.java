/*
 * Carries the one required argument for the scoring payment screen, a ScoringLauncher stored under
 * the key "launcher". Instances are read from incoming state with fromBundle or
 * fromSavedStateHandle, or assembled in code with Builder, and each of these paths either stores a
 * non-null launcher or throws. toBundle and toSavedStateHandle write the value back under the same
 * key, so the matching from method can read their output.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher;

public class ScoringPaymentFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Every public path leaves exactly one entry in it, "launcher",
   * with a non-null ScoringLauncher, and getLauncher's non-null promise relies on that.
   */
  private final HashMap arguments = new HashMap();

  private ScoringPaymentFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the entries, so the new instance and the builder no
   * longer share a map.
   */
  private ScoringPaymentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScoringPaymentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScoringPaymentFragmentArgs __result = new ScoringPaymentFragmentArgs();
    // Set before any read so that a parceled launcher, whose class belongs to the app, can be
    // recreated from the bundle.
    bundle.setClassLoader(ScoringPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // This tests the declared type, not the stored value, so it gives the same answer on every
      // call. If the type could not go in a bundle, the read fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
        // A value of another type under this key throws ClassCastException here, not one of the
        // argument errors.
        ScoringLauncher launcher = (ScoringLauncher) bundle.get("launcher");
        // A present key that holds null is refused as firmly as a missing key, only with its own
        // message.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ScoringPaymentFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ScoringPaymentFragmentArgs __result = new ScoringPaymentFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no type test. It checks only that the
    // key is present and the value is non-null before the cast.
    if (savedStateHandle.contains("launcher")) {
      ScoringLauncher launcher = (ScoringLauncher) savedStateHandle.get("launcher");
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
  public ScoringLauncher getLauncher() {
    return (ScoringLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
      // The null test lets a missing value take the Parcelable branch, since Class.cast accepts
      // null for any type. A non-null launcher is stored as Parcelable when its type allows, and
      // only otherwise as Serializable.
      if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ScoringPaymentFragmentArgs that = (ScoringPaymentFragmentArgs) object;
    // Key presence is compared first, so args without the entry never equal args whose entry is
    // null.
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
    // Only the launcher feeds the hash, matching equals. A launcher hashing to 5 gives 31 * 1 + 5
    // = 36, and a null one gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScoringPaymentFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Copies the map entries but not the launcher object, so setLauncher on this builder leaves
     * original untouched.
     */
    public Builder(@NonNull ScoringPaymentFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ScoringPaymentFragmentArgs build() {
      ScoringPaymentFragmentArgs result = new ScoringPaymentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull ScoringLauncher launcher) {
      // Applies the same null rule as the readers, so build can never return args that break
      // getLauncher's non-null contract.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScoringLauncher getLauncher() {
      return (ScoringLauncher) arguments.get("launcher");
    }
  }
}
