/*
 * Builds the navigation actions that leave the main calendar screen. toPaymentCalendarDetails
 * wraps a details launcher in a ToPaymentCalendarDetails action, and toMfsBalance forwards to the
 * graph-level directions. Navigation reads getActionId and getArguments from the returned
 * NavDirections. getArguments writes the launcher under "launcher", the key that
 * PaymentCalendarDetailsFragmentArgs.fromBundle reads on the details screen.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher;
import kz.zalvafen.payment.impl.PaymentCalendarNavGraphDirections;
import kz.zalvafen.payment.impl.R;
import kz.zalvafen.payment.impl.presentation.screen.calendar.details.PaymentCalendarDetailsLauncher;

public class PaymentCalendarFragmentDirections {
  private PaymentCalendarFragmentDirections() {
  }

  @NonNull
  public static ToPaymentCalendarDetails toPaymentCalendarDetails(
      @NonNull PaymentCalendarDetailsLauncher launcher) {
    // Null is rejected by the ToPaymentCalendarDetails constructor with IllegalArgumentException.
    return new ToPaymentCalendarDetails(launcher);
  }

  @NonNull
  public static PaymentCalendarNavGraphDirections.ToMfsBalance toMfsBalance(
      @NonNull BalanceLauncher launcher) {
    return PaymentCalendarNavGraphDirections.toMfsBalance(launcher);
  }

  public static class ToPaymentCalendarDetails implements NavDirections {
    /**
     * Holds the launcher under "launcher"; the constructor always fills it, so getArguments always
     * writes the key.
     */
    private final HashMap arguments = new HashMap();

    private ToPaymentCalendarDetails(@NonNull PaymentCalendarDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPaymentCalendarDetails setLauncher(@NonNull PaymentCalendarDetailsLauncher launcher) {
      // Mutates this action in place and returns it for chaining, so every holder of the same
      // instance sees the new launcher.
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
      // Builds a fresh Bundle on each call; the Parcelable branch is taken when the launcher class
      // is Parcelable or the value is null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentCalendarDetailsLauncher launcher = (PaymentCalendarDetailsLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentCalendarDetailsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentCalendarDetailsLauncher.class.getName() +
              " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Ties the action to the destination transition declared under this id, which navigation
      // resolves from the current graph.
      return R.id.toPaymentCalendarDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentCalendarDetailsLauncher getLauncher() {
      return (PaymentCalendarDetailsLauncher) arguments.get("launcher");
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
      // Two actions are equal only when their key presence, launcher values and action ids all
      // match.
      ToPaymentCalendarDetails that = (ToPaymentCalendarDetails) object;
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
      // Example: launcher hashCode 7 gives 31 + 7 = 38, then 38 * 31 + actionId = 1178 + actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Puts the action id ahead of the arguments, so logs tell apart actions that carry the same
      // launcher.
      return "ToPaymentCalendarDetails(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
