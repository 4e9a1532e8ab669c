/*
 * Builds the navigation request that moves from the start-payment screen to the payment process
 * page. The static factory creates a ToPaymentProcessPageDestination holding one required launcher
 * in a map under the key "launcher". The navigation library reads getActionId for the route and
 * getArguments for a Bundle copy of that launcher. equals, hashCode and toString all go through
 * getLauncher and getActionId.
 */
package kz.zalvafen.eshop.presentation.screen.payment.start;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.R;
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;

/**
 * Holds only static factories; the private constructor blocks instances.
 */
public class StartPaymentFragmentDirections {
  private StartPaymentFragmentDirections() {
  }

  /**
   * A null launcher fails fast with IllegalArgumentException, thrown by the private constructor.
   */
  @NonNull
  public static ToPaymentProcessPageDestination toPaymentProcessPageDestination(
      @NonNull PaymentProcessLauncher launcher) {
    return new ToPaymentProcessPageDestination(launcher);
  }

  public static class ToPaymentProcessPageDestination implements NavDirections {
    /**
     * Both the constructor and setLauncher reject null, so after construction this map always
     * holds a non-null launcher under "launcher".
     */
    private final HashMap arguments = new HashMap();

    private ToPaymentProcessPageDestination(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToPaymentProcessPageDestination setLauncher(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentProcessLauncher launcher = (PaymentProcessLauncher) arguments.get("launcher");
        // The branch depends on the declared PaymentProcessLauncher type, not on the runtime
        // object, so every instance is written the same way. If that type is neither Parcelable
        // nor Serializable, the failure shows up here at navigation time rather than at
        // construction.
        if (Parcelable.class.isAssignableFrom(PaymentProcessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentProcessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentProcessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_payment_process_page_destination;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentProcessLauncher getLauncher() {
      return (PaymentProcessLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentProcessPageDestination that = (ToPaymentProcessPageDestination) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, the hash is 961 + 31 × launcherHash + actionId, wrapping on int overflow;
      // for example, launcherHash 2 and actionId 5 give 961 + 62 + 5 = 1028.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentProcessPageDestination(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
