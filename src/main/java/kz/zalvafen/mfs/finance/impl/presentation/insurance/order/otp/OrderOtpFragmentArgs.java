/*
 * Holds the one required "launcher" argument for the OTP order screen and converts it between a
 * Bundle, a SavedStateHandle and a typed object. Values come in through fromBundle,
 * fromSavedStateHandle or the Builder. Each of these rejects a missing or null launcher and stores
 * the value in one private map under the key "launcher". toBundle and toSavedStateHandle write
 * that entry back out, trying Parcelable storage first and Serializable second. equals, hashCode
 * and toString read the value only through getLauncher.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class OrderOtpFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Every instance made by the factories or the Builder holds a non-null
   * "launcher" entry here.
   */
  private final HashMap arguments = new HashMap();

  private OrderOtpFragmentArgs() {
  }

  private OrderOtpFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so a Builder that changes its map
    // after build() leaves this instance as it was.
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderOtpFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderOtpFragmentArgs __result = new OrderOtpFragmentArgs();
    // The class loader is set before get so the bundle can rebuild the launcher from this app's
    // classes; without it, unparceling may fail to find the class.
    bundle.setClassLoader(OrderOtpFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("launcher")) {
      OrderOtpLauncher launcher;
      // The check tests the declared class, not the stored value, so when the launcher type is
      // neither Parcelable nor Serializable it throws for every bundle.
      if (Parcelable.class.isAssignableFrom(OrderOtpLauncher.class) || Serializable.class.isAssignableFrom(OrderOtpLauncher.class)) {
        launcher = (OrderOtpLauncher) bundle.get("launcher");
      } else {
        throw new UnsupportedOperationException(OrderOtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key, only with a
      // different message.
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
  @RequiresApi(api = Build.VERSION_CODES.O)
  public static OrderOtpFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OrderOtpFragmentArgs __result = new OrderOtpFragmentArgs();
    if (savedStateHandle.contains("launcher")) {
      OrderOtpLauncher launcher;
      // Unlike fromBundle, this path makes no Parcelable or Serializable check; the value is cast
      // to the launcher type through the generic get.
      launcher = savedStateHandle.get("launcher");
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
  public OrderOtpLauncher getLauncher() {
    return (OrderOtpLauncher) arguments.get("launcher");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the entry were absent, the bundle would come back empty; every shown construction path
    // stores it.
    if (arguments.containsKey("launcher")) {
      OrderOtpLauncher launcher = (OrderOtpLauncher) arguments.get("launcher");
      // A null value is sent to putParcelable, because casting null to Parcelable succeeds
      // whatever the declared type is.
      if (Parcelable.class.isAssignableFrom(OrderOtpLauncher.class) || launcher == null) {
        __result.putParcelable("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderOtpLauncher.class)) {
        __result.putSerializable("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderOtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("launcher")) {
      OrderOtpLauncher launcher = (OrderOtpLauncher) arguments.get("launcher");
      if (Parcelable.class.isAssignableFrom(OrderOtpLauncher.class) || launcher == null) {
        __result.set("launcher", Parcelable.class.cast(launcher));
      } else if (Serializable.class.isAssignableFrom(OrderOtpLauncher.class)) {
        __result.set("launcher", Serializable.class.cast(launcher));
      } else {
        throw new UnsupportedOperationException(OrderOtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OrderOtpFragmentArgs that = (OrderOtpFragmentArgs) object;
    // Key presence is compared before the values, so an instance without the entry never equals
    // one that has it.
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
    // Mixes the launcher hash into a seed of 1. A launcher hashing to 5 gives 31 * 1 + 5 = 36, and
    // a null launcher gives 31.
    result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderOtpFragmentArgs{"
        + "launcher=" + getLauncher()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@SuppressWarnings("hiding") @NonNull OrderOtpFragmentArgs original) {
      // Copies the map entries; the launcher object itself is shared with the original, not
      // duplicated.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OrderOtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderOtpFragmentArgs build() {
      // Each build() returns a new instance with its own copy of the map, so one Builder can
      // produce several independent args.
      OrderOtpFragmentArgs result = new OrderOtpFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLauncher(@NonNull OrderOtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OrderOtpLauncher getLauncher() {
      return (OrderOtpLauncher) arguments.get("launcher");
    }
  }
}
