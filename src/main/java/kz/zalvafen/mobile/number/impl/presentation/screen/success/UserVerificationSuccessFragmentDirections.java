/*
 * Builds the navigation request that leads from the user-verification success screen to the
 * payment screen. The static factory returns an ActionUserIdentificationSuccessPageToPaymentPage
 * holding a required PaymentProcessLauncher. That object supplies its action id and turns the
 * launcher into an argument Bundle under the key "launcher". Its equality and hashing cover both
 * the launcher and the action id.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.success;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mobile.number.impl.R;
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;

public class UserVerificationSuccessFragmentDirections {
  /**
   * Private, so the class is used only through its static factory.
   */
  private UserVerificationSuccessFragmentDirections() {
  }

  /**
   * The only way to create the action. A null launcher throws IllegalArgumentException from the
   * constructor below.
   */
  @NonNull
  public static ActionUserIdentificationSuccessPageToPaymentPage actionUserIdentificationSuccessPageToPaymentPage(
      @NonNull PaymentProcessLauncher launcher) {
    return new ActionUserIdentificationSuccessPageToPaymentPage(launcher);
  }

  public static class ActionUserIdentificationSuccessPageToPaymentPage implements NavDirections {
    /**
     * Keyed by argument name. The constructor always puts "launcher", so getLauncher returns a
     * non-null value.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserIdentificationSuccessPageToPaymentPage(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Changes this action in place and returns it, after the same null check as the constructor.
     */
    @NonNull
    public ActionUserIdentificationSuccessPageToPaymentPage setLauncher(
        @NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Builds a new Bundle on each call. putParcelable is used when PaymentProcessLauncher is
     * Parcelable, otherwise putSerializable when it is Serializable; if it is neither, the call
     * throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentProcessLauncher launcher = (PaymentProcessLauncher) arguments.get("launcher");
        // A null entry goes through putParcelable, because Class.cast returns null for a null
        // argument.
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

    /**
     * The resource id of the navigation action this object stands for; it takes part in equality
     * and hashing.
     */
    @Override
    public int getActionId() {
      return R.id.action_user_identification_success_page_to_payment_page;
    }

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
      ActionUserIdentificationSuccessPageToPaymentPage that = (ActionUserIdentificationSuccessPageToPaymentPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison: two null launchers match, and a null launcher never matches a
      // non-null one.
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
      // Adds the action id after the launcher. With launcher hash h and id a, the result is 31 *
      // (31 + h) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserIdentificationSuccessPageToPaymentPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
