/*
 * Carries the one required navigation argument of the payment step list screen: a
 * PaymentStepLauncher kept under the key "launcher". The receiving side builds an instance with
 * fromBundle or fromSavedStateHandle, and the sending side uses Builder. Each of these paths
 * either stores a non-null launcher or throws, so getLauncher on a built instance does not return
 * null. toBundle and toSavedStateHandle write the value back under the same key. equals and
 * hashCode depend only on that launcher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher;

public class PaymentStepListFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, so values of any type can share it; each getter casts the
   * value back to its type.
   */
  private final HashMap arguments = new HashMap();

  private PaymentStepListFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the given map, so later changes made through a Builder
   * do not reach an instance already built.
   */
  private PaymentStepListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentStepListFragmentArgs fromBundle(Bundle bundle) {
    PaymentStepListFragmentArgs __result = new PaymentStepListFragmentArgs();
    // A Bundle needs the app's class loader to unmarshal a custom Parcelable or Serializable
    // launcher, so it is set before any value is read.
    bundle.setClassLoader(PaymentStepListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      // A launcher type that is neither Parcelable nor Serializable cannot be read from a Bundle,
      // so this case raises UnsupportedOperationException instead of attempting the read.
      if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
        PaymentStepLauncher launcher = (PaymentStepLauncher) bundle.get("launcher");
        // A key that is present but holds null is rejected just like a missing key, though with
        // its own message.
        if (launcher == null) {
          throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("launcher", launcher);
      } else {
        throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"launcher\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentStepListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentStepListFragmentArgs __result = new PaymentStepListFragmentArgs();
    // Unlike fromBundle, there is no type check here; the stored value is only cast, so a value of
    // another type fails with ClassCastException.
    if (savedStateHandle.contains("launcher")) {
      PaymentStepLauncher launcher = (PaymentStepLauncher) savedStateHandle.get("launcher");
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
  public PaymentStepLauncher getLauncher() {
    // Would return null only if the key were absent, and no construction path leaves it absent.
    return (PaymentStepLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("launcher")) {
      PaymentStepLauncher launcher = (PaymentStepLauncher) arguments.get("launcher");
      // Parcelable is tested first, so a launcher type that implements both interfaces is written
      // with putParcelable.
      if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
        __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      PaymentStepLauncher launcher = (PaymentStepLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || launcher == null) {
        __result.set("launcher", (Parcelable) Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
        __result.set("launcher", (Serializable) Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentStepListFragmentArgs that = (PaymentStepListFragmentArgs) object;
    // Key presence is compared before the values.
    if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
      return false;
    }
    if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With a launcher whose hash is 5, the result is 31 * 1 + 5 = 36; without a launcher it is 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "PaymentStepListFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so calling setLauncher on this Builder leaves the original args
     * unchanged.
     */
    public Builder(PaymentStepListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(PaymentStepLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PaymentStepListFragmentArgs build() {
      // Can be called more than once; each call copies the Builder's current map into a new
      // instance.
      PaymentStepListFragmentArgs result = new PaymentStepListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull PaymentStepLauncher launcher) {
      // Checks for null at runtime because the @NonNull annotation alone does not stop a caller
      // from passing null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentStepLauncher getLauncher() {
      // Non-null here because both constructors leave a launcher in the map and setLauncher
      // refuses null.
      return (PaymentStepLauncher) arguments.get("launcher");
    }
  }
}
