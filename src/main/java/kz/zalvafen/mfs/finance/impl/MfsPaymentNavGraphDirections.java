/*
 * Builds the two global-action directions of the payment graph: one enters the parking graph with
 * a ParkingLauncher, and the other opens payment details with a PaymentDetailsLauncher. A static
 * factory creates each direction, setLauncher may replace its argument, and getArguments copies
 * the argument into a new Bundle under "launcher". A null launcher is rejected with
 * IllegalArgumentException both at creation and on replacement. equals compares the class, key
 * presence, the launcher and the action id, and hashCode combines the launcher's hash with the
 * action id.
 */
package kz.zalvafen.mfs.finance.impl;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher;

/**
 * The global actions of mfs_payment_nav_graph: each opens its destination, with the launcher as the argument
 * "launcher" where it takes one.
 */
public class MfsPaymentNavGraphDirections {
  /**
   * The private constructor leaves the static factories as the only way in.
   */
  private MfsPaymentNavGraphDirections() {
  }

  @NonNull
  public static ToMfsParkingNavGraph toMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
    // Returns a new direction each time, so two calls with the same launcher give separate but
    // equal objects.
    return new ToMfsParkingNavGraph(launcher);
  }

  @NonNull
  public static ToPaymentDetailsFragment toPaymentDetailsFragment(@NonNull PaymentDetailsLauncher launcher) {
    return new ToPaymentDetailsFragment(launcher);
  }

  /**
   * This action targets a nested graph, R.id.toMfsParkingNavGraph, rather than a single fragment,
   * and carries the ParkingLauncher that the parking graph's own directions also use.
   */
  public static class ToMfsParkingNavGraph implements NavDirections {
    /**
     * Holds the single "launcher" entry; the constructor fills it before any other method can run.
     */
    private final HashMap arguments = new HashMap();

    private ToMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
      // Run-time enforcement of @NonNull, which a Java caller could otherwise bypass.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToMfsParkingNavGraph setLauncher(@NonNull ParkingLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value under the same key, so the map never holds more than one entry.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setLauncher calls are reflected.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ParkingLauncher launcher = (ParkingLauncher) arguments.get("launcher");
        // Parcelable is tested first, and the test is on the declared class, so the branch is the
        // same on every call; Serializable is used only when ParkingLauncher is not Parcelable.
        if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // When the type implements neither interface, navigation fails while the arguments are
          // being built.
          throw new UnsupportedOperationException(ParkingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toMfsParkingNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingLauncher getLauncher() {
      // Cannot return null, because every write to the key passes a null check first.
      return (ParkingLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToMfsParkingNavGraph that = (ToMfsParkingNavGraph) object;
      // Both instances always contain the key, so this check never returns false here.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The class check above already fixes the action id, so equality rests on the launcher.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For launcher hash h and action id a, the result is 31 * (31 + h) + a; with h = 5 that is
      // 1116 + a.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMfsParkingNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * The payment details direction of this graph. It is a separate nested class from the other
   * graphs' ToPaymentDetailsFragment, even though its code and action id match theirs.
   */
  public static class ToPaymentDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPaymentDetailsFragment(@NonNull PaymentDetailsLauncher launcher) {
      if (launcher == null) {
        // The same null rule as the setter, which keeps getLauncher non-null.
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToPaymentDetailsFragment setLauncher(@NonNull PaymentDetailsLauncher launcher) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentDetailsLauncher launcher = (PaymentDetailsLauncher) arguments.get("launcher");
        // The branch is chosen from PaymentDetailsLauncher's declared type, independently of
        // ParkingLauncher.
        if (Parcelable.class.isAssignableFrom(PaymentDetailsLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentDetailsLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The payment details directions in the other directions classes use this same action id
      // constant.
      return R.id.toPaymentDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentDetailsLauncher getLauncher() {
      return (PaymentDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      // The cast is valid because the getClass comparison above has already passed.
      ToPaymentDetailsFragment that = (ToPaymentDetailsFragment) object;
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
      // The launcher's hash enters first, and the action id is added after multiplying by 31.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentDetailsFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
