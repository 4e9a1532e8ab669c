/*
 * Describes the three navigation actions that leave the payment process screen: to the payment
 * success page, to a bottom sheet and to payment type selection. Each static factory wraps a
 * required, non-null launcher in an action object implementing NavDirections, which pairs an
 * action id from R.id with a Bundle of arguments. Navigation reads getActionId and getArguments
 * from such an object, and the target screen must read its argument under the same "launcher" key.
 * The three action classes share one structure and differ only in launcher type and action id.
 */
package kz.zalvafen.payment.impl.presentation.screen.process;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher;
import kz.zalvafen.payment.impl.R;
import kz.zalvafen.payment.impl.presentation.screen.success.PaymentSuccessLauncher;

public class PaymentProcessFragmentDirections {
  /**
   * Private so the holder itself is never instantiated; only its static factories are used.
   */
  private PaymentProcessFragmentDirections() {
  }

  @NonNull
  public static ToPaymentSuccessPage toPaymentSuccessPage(
      @NonNull PaymentSuccessLauncher launcher) {
    // Each call returns a new action, so setLauncher on one result never affects another.
    return new ToPaymentSuccessPage(launcher);
  }

  @NonNull
  public static ToBottomSheetPage toBottomSheetPage(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheetPage(launcher);
  }

  @NonNull
  public static ToSelectPaymentTypePage toSelectPaymentTypePage(
      @NonNull SelectPaymentTypeLauncher launcher) {
    return new ToSelectPaymentTypePage(launcher);
  }

  public static class ToPaymentSuccessPage implements NavDirections {
    /**
     * Keyed by argument name; the constructor puts a non-null launcher under "launcher" from
     * creation on.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so every action passes through the factory above and this null check.
     */
    private ToPaymentSuccessPage(@NonNull PaymentSuccessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToPaymentSuccessPage setLauncher(@NonNull PaymentSuccessLauncher launcher) {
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
      // A new Bundle is built on each call, so a launcher changed through setLauncher shows up the
      // next time the arguments are read.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentSuccessLauncher launcher = (PaymentSuccessLauncher) arguments.get("launcher");
        // The choice rests on the declared class: Parcelable wins over Serializable, and a null
        // value would also go to putParcelable.
        if (Parcelable.class.isAssignableFrom(PaymentSuccessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentSuccessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // A launcher type implementing neither interface fails here, when arguments are read for
          // navigation, not when the action is created.
          throw new UnsupportedOperationException(PaymentSuccessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Names an action in the navigation graph; navigation resolves the destination from this id.
      return R.id.to_payment_success_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentSuccessLauncher getLauncher() {
      return (PaymentSuccessLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Comparing exact classes means actions of different kinds are never equal, even with equal
      // launchers.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToPaymentSuccessPage that = (ToPaymentSuccessPage)object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so two actions match only when their
      // launchers are equal and their ids agree.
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
      // With a launcher hashing to h and action id a, the result is 31 * (31 + h) + a; e.g. h = 2
      // and a = 10 gives 31 * 33 + 10 = 1033, wrapping in int arithmetic for large values.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id alongside the launcher's own text so logs show which action was
      // built.
      return "ToPaymentSuccessPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToBottomSheetPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The same null guard as the other actions; a bottom sheet action is never created without a
     * launcher.
     */
    private ToBottomSheetPage(@NonNull BottomSheetLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToBottomSheetPage setLauncher(@NonNull BottomSheetLauncher launcher) {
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
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // Bottom sheet launchers follow the same Parcelable-first choice as the other actions.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id for the bottom sheet destination; equals and hashCode both include it.
      return R.id.to_bottom_sheet_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToBottomSheetPage that = (ToBottomSheetPage)object;
      // Key presence is checked before the launcher values, so an entry holding null is
      // distinguished from a missing one.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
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
      // Same formula as the other actions: 31 * (31 + launcher hash) + action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Printed form names this action and its id, followed by the launcher's toString.
      return "ToBottomSheetPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ToSelectPaymentTypePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The launcher selects what the payment type selection page receives; it must be non-null on
     * creation.
     */
    private ToSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToSelectPaymentTypePage setLauncher(@NonNull SelectPaymentTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous launcher; any Bundle already returned by getArguments keeps the
      // old value.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectPaymentTypeLauncher launcher = (SelectPaymentTypeLauncher) arguments.get("launcher");
        // Serializable is tried only when the launcher type is not Parcelable; otherwise the
        // method throws.
        if (Parcelable.class.isAssignableFrom(SelectPaymentTypeLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectPaymentTypeLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectPaymentTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id for payment type selection, used by navigation and by equals and hashCode.
      return R.id.to_select_payment_type_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectPaymentTypeLauncher getLauncher() {
      return (SelectPaymentTypeLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToSelectPaymentTypePage that = (ToSelectPaymentTypePage)object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-aware comparison: equal when both launchers are null or when the first's equals
      // accepts the second.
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
      // Adding the action id keeps actions of equal launchers but different ids apart in hashed
      // collections.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Output follows the same pattern as the other actions so entries read alike in logs.
      return "ToSelectPaymentTypePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
