/*
 * Carries one required PaymentLauncher argument for a navigation destination, kept under the key
 * "launcher" in a private map that is the object's only state. It is filled by fromBundle or
 * fromSavedStateHandle, which throw when the key is absent or holds null, or by the nested
 * Builder, which throws on null. It is read back through getLauncher, toBundle or
 * toSavedStateHandle. equals, hashCode and toString all read the value through getLauncher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher;

public class MfsPaymentFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, where "launcher" is the only key ever put. Every path that
   * puts it checks for null first, so instances built by the shown factories and Builder always
   * hold a non-null launcher.
   */
  private final HashMap arguments = new HashMap();

  private MfsPaymentFragmentArgs() {
  }

  /**
   * Used only by Builder.build, and it copies the entries, so a later setLauncher on that Builder
   * does not change an instance already built.
   */
  private MfsPaymentFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MfsPaymentFragmentArgs fromBundle(Bundle bundle) {
    MfsPaymentFragmentArgs __result = new MfsPaymentFragmentArgs();
    // Bundle contents are unparceled with this class loader, so a custom launcher class can be
    // resolved when the value is read below.
    bundle.setClassLoader(MfsPaymentFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // The check runs on the declared PaymentLauncher type, not on the stored object, and it
      // fails before any value is read.
      if (!Parcelable.class.isAssignableFrom(PaymentLauncher.class) && !Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
        throw new UnsupportedOperationException(PaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // The value comes back as an Object; a value of another type under this key fails at this
      // cast with ClassCastException.
      PaymentLauncher launcher = (PaymentLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // No default exists, so a missing key is an error rather than a null argument.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MfsPaymentFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MfsPaymentFragmentArgs __result = new MfsPaymentFragmentArgs();
    // No class-loader or type check here, because a SavedStateHandle holds the object itself.
    if (savedStateHandle.contains("launcher")) {
      PaymentLauncher launcher = (PaymentLauncher) savedStateHandle.get("launcher");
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
  public PaymentLauncher getLauncher() {
    return (PaymentLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PaymentLauncher launcher = (PaymentLauncher) arguments.get("launcher");
      // Parcelable is tried first, so a type that implements both interfaces is stored with
      // putParcelable. A null launcher also takes this branch.
      if (Parcelable.class.isAssignableFrom(PaymentLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same branch order as toBundle, with each value set on a new SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PaymentLauncher launcher = (PaymentLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PaymentLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    MfsPaymentFragmentArgs that = (MfsPaymentFragmentArgs) object;
    // Key presence is compared before the values, so an instance with no entry never equals one
    // that has the key.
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
    // This is the usual 31-based hash. A launcher hash of 7 gives 31 * 1 + 7 = 38, and a null
    // launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MfsPaymentFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(MfsPaymentFragmentArgs original) {
      // Starts from the original's entries. Calling setLauncher afterwards changes only this
      // builder's map.
      this.arguments.putAll(original.arguments);
    }

    public Builder(PaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MfsPaymentFragmentArgs build() {
      // The constructor copies the map, so the builder can be changed and built again without
      // affecting earlier results.
      MfsPaymentFragmentArgs result = new MfsPaymentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull PaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any launcher already present, because the map holds at most one value per key.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentLauncher getLauncher() {
      return (PaymentLauncher) arguments.get("launcher");
    }
  }
}
