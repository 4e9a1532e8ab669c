/*
 * Builds navigation actions that leave the scoring status screen. toDeviceEsignInitPage carries a
 * DeviceEsignLauncher, and toScoringPaymentPage carries a PaymentProcessLauncher. Each factory
 * returns a NavDirections object holding its launcher in a one-entry map next to a fixed action id
 * from R.id. The navigation library asks that object for getActionId and getArguments when
 * navigating. Null launchers are refused both at creation and in setLauncher, so getArguments
 * always finds a value to write.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher;
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;
import kz.zalvafen.scoring.impl.R;

public class ScoringStatusFragmentDirections {
  /**
   * Never instantiated; only the static factories are used.
   */
  private ScoringStatusFragmentDirections() {
  }

  @NonNull
  public static ToDeviceEsignInitPage toDeviceEsignInitPage(@NonNull DeviceEsignLauncher launcher) {
    // The constructor rejects a null launcher, so this factory never returns an action without
    // one.
    return new ToDeviceEsignInitPage(launcher);
  }

  @NonNull
  public static ToScoringPaymentPage toScoringPaymentPage(
      @NonNull PaymentProcessLauncher launcher) {
    return new ToScoringPaymentPage(launcher);
  }

  public static class ToDeviceEsignInitPage implements NavDirections {
    /**
     * Single-entry map under "launcher". It is filled by the constructor and replaced only by
     * setLauncher.
     */
    private final HashMap arguments = new HashMap();

    private ToDeviceEsignInitPage(@NonNull DeviceEsignLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToDeviceEsignInitPage setLauncher(@NonNull DeviceEsignLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh bundle is made on each call from whatever launcher is current at that moment.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        DeviceEsignLauncher launcher = (DeviceEsignLauncher) arguments.get("launcher");
        // Null would take the Parcelable branch, because Class.cast allows null for any type. A
        // non-null value is parceled when its type is Parcelable, otherwise serialized.
        if (Parcelable.class.isAssignableFrom(DeviceEsignLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DeviceEsignLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only if DeviceEsignLauncher implements neither interface, in which case no
          // bundle can hold it.
          throw new UnsupportedOperationException(DeviceEsignLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant per class; equals and hashCode include it.
      return R.id.to_device_esign_init_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeviceEsignLauncher getLauncher() {
      return (DeviceEsignLauncher) arguments.get("launcher");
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
      ToDeviceEsignInitPage that = (ToDeviceEsignInitPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Both sides share this constant, so after the class check this comparison never changes the
      // result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: a launcher hash of 3 with an action id of 20 gives 31 * (31 + 3) + 20 = 1074.
      // Larger values wrap around as int arithmetic does.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToDeviceEsignInitPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Mirrors the action above, but it carries a PaymentProcessLauncher and uses its own action id.
   */
  public static class ToScoringPaymentPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToScoringPaymentPage(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToScoringPaymentPage setLauncher(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replacing the only entry means the next getArguments call writes this launcher.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentProcessLauncher launcher = (PaymentProcessLauncher) arguments.get("launcher");
        // Same order as the other action: Parcelable first, then Serializable, otherwise
        // UnsupportedOperationException.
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
    public int getActionId() {
      // Distinct id from toDeviceEsignInitPage, so the two action types lead to different
      // navigation steps.
      return R.id.to_scoring_payment_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentProcessLauncher getLauncher() {
      return (PaymentProcessLauncher) arguments.get("launcher");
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
      ToScoringPaymentPage that = (ToScoringPaymentPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison of launchers: two nulls match, and null never matches a non-null
      // launcher.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Launcher hash first, then the action id, each step multiplying by 31.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id appears in the text, so logs show which action an instance is.
      return "ToScoringPaymentPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
