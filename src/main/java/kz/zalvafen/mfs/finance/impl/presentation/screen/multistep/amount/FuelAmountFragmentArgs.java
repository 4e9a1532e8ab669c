/*
 * Carries the one required argument, a PaymentStepLauncher stored under the key "launcher", in and
 * out of a navigation destination. Values come in through fromBundle or fromSavedStateHandle,
 * which both throw on a missing or null launcher, or through the Builder. They go out through
 * toBundle or toSavedStateHandle, which choose Parcelable or Serializable storage from the
 * launcher's declared type. Every path reads and writes the same "launcher" key in a private
 * HashMap, and equality and hashing depend only on that stored value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher;

public class FuelAmountFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only "launcher" is ever put, and only by the factories, the
   * private copying constructor and the Builder, so an instance does not change after it is built.
   */
  private final HashMap arguments = new HashMap();

  private FuelAmountFragmentArgs() {
  }

  /**
   * putAll copies the entries, so later setLauncher calls on the Builder that supplied this map
   * leave an already built args object unchanged.
   */
  private FuelAmountFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FuelAmountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FuelAmountFragmentArgs __result = new FuelAmountFragmentArgs();
    // Setting the class loader lets the bundle unmarshal the app's PaymentStepLauncher class.
    // Without it, reading a parcelled custom type can fail with a class-not-found error.
    bundle.setClassLoader(FuelAmountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The test looks at the static type, not the value, so it gives the same outcome on every
      // call. It throws only if PaymentStepLauncher is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) && !Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
        throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      PaymentStepLauncher launcher;
      // bundle.get returns whatever form was stored, so one cast covers values written by either
      // putParcelable or putSerializable in toBundle.
      launcher = (PaymentStepLauncher) bundle.get("launcher");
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
  public static FuelAmountFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FuelAmountFragmentArgs __result = new FuelAmountFragmentArgs();
    // Same contract as fromBundle, but without the class-loader step and the static type check: a
    // missing key or a null value throws IllegalArgumentException.
    if (savedStateHandle.contains("launcher")) {
      PaymentStepLauncher launcher;
      launcher = (PaymentStepLauncher) savedStateHandle.get("launcher");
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
  public PaymentStepLauncher getLauncher() {
    // On any instance from the factories or the Builder this is non-null, because each of those
    // paths either stores a non-null launcher or throws.
    return (PaymentStepLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("launcher")) {
      PaymentStepLauncher launcher = (PaymentStepLauncher) arguments.get("launcher");
      // Parcelable is chosen when the type implements both interfaces. A null value also takes
      // this branch, and Parcelable.class.cast(null) returns null without throwing.
      if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || launcher == null) {
        __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
        __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, but writes into a fresh SavedStateHandle so the result can be read back by
    // fromSavedStateHandle.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PaymentStepLauncher launcher = (PaymentStepLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || launcher == null) {
        __outSavedStateHandle.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
        __outSavedStateHandle.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FuelAmountFragmentArgs that = (FuelAmountFragmentArgs) object;
    // Key presence is compared before the values, so an entry holding null still differs from an
    // absent entry.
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
    // With a launcher whose hashCode is h, the result is 31*1 + h, for example 36 when h is 5. A
    // null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FuelAmountFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  /**
   * Mutable staging area for args. It starts from either a required launcher or an existing args
   * object, and build() snapshots it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PaymentStepLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Copy constructor: it starts from an existing args map, so a caller can replace the launcher
     * without touching the original.
     */
    public Builder(@NonNull FuelAmountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FuelAmountFragmentArgs build() {
      // The private constructor copies this map, so the Builder can keep being changed and reused
      // after build().
      FuelAmountFragmentArgs result = new FuelAmountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull PaymentStepLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentStepLauncher getLauncher() {
      return (PaymentStepLauncher) arguments.get("launcher");
    }
  }
}
