/*
 * Builds navigation actions that leave the scoring payment screen. One goes to the payment process
 * page with a PaymentProcessLauncher, and one goes to the payment type selection page with a
 * SelectPaymentTypeLauncher. Each static factory wraps its launcher in a NavDirections object that
 * pairs a fixed action id from R.id with a one-entry map. The navigation library reads getActionId
 * and getArguments from that object when navigating. setLauncher can swap the launcher before the
 * object is handed over, and both the factories and setLauncher reject null.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher;
import kz.zalvafen.scoring.impl.R;

public class ScoringPaymentFragmentDirections {
  /**
   * Never instantiated; the class only groups the static factories.
   */
  private ScoringPaymentFragmentDirections() {
  }

  @NonNull
  public static ToPaymentProcessPageDestination toPaymentProcessPageDestination(
      @NonNull PaymentProcessLauncher launcher) {
    // The constructor throws IllegalArgumentException on a null launcher, so the non-null
    // annotation is enforced at runtime as well.
    return new ToPaymentProcessPageDestination(launcher);
  }

  @NonNull
  public static ToSelectPaymentTypePage toSelectPaymentTypePage(
      @NonNull SelectPaymentTypeLauncher launcher) {
    return new ToSelectPaymentTypePage(launcher);
  }

  public static class ToPaymentProcessPageDestination implements NavDirections {
    /**
     * Holds only "launcher". The constructor fills it, so getLauncher never meets a missing key.
     */
    private final HashMap arguments = new HashMap();

    private ToPaymentProcessPageDestination(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPaymentProcessPageDestination setLauncher(@NonNull PaymentProcessLauncher launcher) {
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
      // A new bundle is built on every call, so a later setLauncher does not reach bundles already
      // handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentProcessLauncher launcher = (PaymentProcessLauncher) arguments.get("launcher");
        // A null launcher would go through putParcelable, because Class.cast passes null for any
        // type. Otherwise Parcelable is chosen over Serializable, including when the type
        // implements both.
        if (Parcelable.class.isAssignableFrom(PaymentProcessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentProcessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when PaymentProcessLauncher implements neither interface, in which case
          // no bundle can carry it.
          throw new UnsupportedOperationException(PaymentProcessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed resource id for this action; both equals and hashCode use it.
      return R.id.to_payment_process_page_destination;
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
      ToPaymentProcessPageDestination that = (ToPaymentProcessPageDestination) object;
      // Both sides always hold the key after construction, so this check passes in practice and
      // the launcher comparison decides.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The id is the same constant for every instance of this class, so it adds nothing once the
      // class check has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: a launcher hashing to 5 with an action id of 10 gives 31 * (31 + 5) + 10 = 1126.
      // Overflow simply wraps, as int arithmetic does.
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

  /**
   * Same shape as the action above, but it carries a SelectPaymentTypeLauncher and uses its own
   * action id.
   */
  public static class ToSelectPaymentTypePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToSelectPaymentTypePage setLauncher(@NonNull SelectPaymentTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the only entry, so the bundle from getArguments reflects the latest launcher.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectPaymentTypeLauncher launcher = (SelectPaymentTypeLauncher) arguments.get("launcher");
        // Same branch order as the other action: null or a Parcelable type goes to putParcelable,
        // a Serializable type goes to putSerializable, and anything else throws.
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
      // This id differs from the one above, so the two action classes never describe the same
      // navigation step.
      return R.id.to_select_payment_type_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectPaymentTypeLauncher getLauncher() {
      return (SelectPaymentTypeLauncher) arguments.get("launcher");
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
      ToSelectPaymentTypePage that = (ToSelectPaymentTypePage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe launcher comparison: two nulls count as equal, and null never equals a non-null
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
      // The id is added after the launcher hash, so the result follows the same 31-based mixing as
      // the action above.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id goes into the text, which tells the two kinds of action apart in logs.
      return "ToSelectPaymentTypePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
