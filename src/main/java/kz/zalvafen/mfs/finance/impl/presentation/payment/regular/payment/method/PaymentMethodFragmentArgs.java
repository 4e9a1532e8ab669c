/*
 * Holds the one required argument of a navigation destination, a PaymentMethodLauncher, in a
 * private map under the key "launcher". fromBundle and fromSavedStateHandle read that key and
 * throw when it is missing or null. Builder creates or copies instances and refuses null. toBundle
 * and toSavedStateHandle write the value back out, trying Parcelable storage before Serializable
 * according to the declared type. equals, hashCode and toString depend only on the stored
 * launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentMethodFragmentArgs implements NavArgs {
  /**
   * The only state. Every put is preceded by a null check, so an instance from these factories or
   * the Builder never lacks a launcher.
   */
  private final HashMap arguments = new HashMap();

  private PaymentMethodFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so the two maps stay separate.
   */
  private PaymentMethodFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentMethodFragmentArgs fromBundle(Bundle bundle) {
    PaymentMethodFragmentArgs __result = new PaymentMethodFragmentArgs();
    // The class loader must be set before get below; otherwise a custom Parcelable inside the
    // bundle may fail to unparcel.
    bundle.setClassLoader(PaymentMethodFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // Guards on the declared type: if PaymentMethodLauncher is neither Parcelable nor
      // Serializable, reading fails before the bundle is touched.
      if (!Parcelable.class.isAssignableFrom(PaymentMethodLauncher.class) && !Serializable.class.isAssignableFrom(PaymentMethodLauncher.class)) {
        throw new UnsupportedOperationException(PaymentMethodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns Object, so a value of the wrong type stored under "launcher" throws
      // ClassCastException here.
      PaymentMethodLauncher launcher = (PaymentMethodLauncher) bundle.get("launcher");
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("launcher", launcher);
    } else {
      // Without a default value, absence is reported as an error instead of producing a null
      // argument.
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentMethodFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentMethodFragmentArgs __result = new PaymentMethodFragmentArgs();
    // Unlike fromBundle, no class loader is set and no type check is made, since the handle stores
    // objects directly.
    if (savedStateHandle.contains("launcher")) {
      PaymentMethodLauncher launcher = (PaymentMethodLauncher) savedStateHandle.get("launcher");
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
  public PaymentMethodLauncher getLauncher() {
    return (PaymentMethodLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PaymentMethodLauncher launcher = (PaymentMethodLauncher) arguments.get("launcher");
      // The Parcelable branch wins whenever the type implements it, even if it is also
      // Serializable. A null value is passed through this branch too.
      if (Parcelable.class.isAssignableFrom(PaymentMethodLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentMethodLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        // Reached only when the declared type implements neither interface; this is the same
        // condition that fromBundle rejects.
        throw new UnsupportedOperationException(PaymentMethodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch order as toBundle, so both outputs store the launcher the same way.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PaymentMethodLauncher launcher = (PaymentMethodLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PaymentMethodLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentMethodLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentMethodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    PaymentMethodFragmentArgs that = (PaymentMethodFragmentArgs) object;
    // Presence of the key is compared first; then the two values are compared with null-aware
    // equals.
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
    // Starting from 1, the result is 31 plus the launcher's hash, so a hash of 5 gives 36. Equal
    // launchers therefore give equal hashes, as equals requires.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentMethodFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PaymentMethodFragmentArgs original) {
      // Copies the original's entries; the original instance is not changed by later calls on this
      // builder.
      this.arguments.putAll(original.arguments);
    }

    public Builder(PaymentMethodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public PaymentMethodFragmentArgs build() {
      // The private constructor copies the map, so each build returns an independent instance.
      PaymentMethodFragmentArgs result = new PaymentMethodFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLauncher(@NonNull PaymentMethodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous launcher; the map keeps a single entry under this key.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentMethodLauncher getLauncher() {
      return (PaymentMethodLauncher) arguments.get("launcher");
    }
  }
}
