/*
 * Supplies the navigation actions that leave the payment-list screen. Each static factory returns
 * a NavDirections object that pairs one fixed action id from R.id with one required launcher
 * argument. The destinations are a payment screen, another payment list, a phone transfer, a
 * debt-account payment and a parking graph. Each direction object keeps its launcher in a private
 * map, rejects null in both its constructor and setLauncher, and in getArguments writes it into a
 * Bundle under "launcher" as Parcelable or Serializable according to the launcher's declared type.
 * NavController.navigate accepts a NavDirections and reads getActionId and getArguments from it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.transfer.phone.PhoneTransferLauncher;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account.DebtAccountPaymentLauncher;

public class PaymentListFragmentDirections {
  /**
   * Private so the class is used only through its static factories; it holds no state of its own.
   */
  private PaymentListFragmentDirections() {
  }

  @NonNull
  public static ToPaymentFragment toPaymentFragment(@NonNull PaymentLauncher launcher) {
    return new ToPaymentFragment(launcher);
  }

  @NonNull
  public static ToPaymentListFragment toPaymentListFragment(
      @NonNull PaymentListLauncher launcher) {
    return new ToPaymentListFragment(launcher);
  }

  @NonNull
  public static ToPhoneTransferFragment toPhoneTransferFragment(
      @NonNull PhoneTransferLauncher launcher) {
    // Like the other factories, this only builds the object; no navigation happens until it is
    // passed to a navigation call.
    return new ToPhoneTransferFragment(launcher);
  }

  @NonNull
  public static ToDebtAccountPaymentFragment toDebtAccountPaymentFragment(
      @NonNull DebtAccountPaymentLauncher launcher) {
    return new ToDebtAccountPaymentFragment(launcher);
  }

  @NonNull
  public static ToMfsParkingNavGraph toMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
    return new ToMfsParkingNavGraph(launcher);
  }

  /**
   * Action to the payment screen; its identity is the PaymentLauncher plus the constant
   * R.id.toPaymentFragment.
   */
  public static class ToPaymentFragment implements NavDirections {
    /**
     * Holds the single "launcher" entry, put in the constructor and replaced by setLauncher, so it
     * is never empty after construction.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPaymentFragment(@NonNull PaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPaymentFragment setLauncher(@NonNull PaymentLauncher launcher) {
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
      // Builds a new Bundle on each call, so changes a caller makes to the returned Bundle do not
      // reach this object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentLauncher launcher = (PaymentLauncher) arguments.get("launcher");
        // Chosen by the declared type: if PaymentLauncher implements Parcelable, putParcelable is
        // used even when it also implements Serializable; a null value takes this path as well.
        if (Parcelable.class.isAssignableFrom(PaymentLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only if PaymentLauncher implements neither interface; then every getArguments
          // call throws.
          throw new UnsupportedOperationException(PaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant for all instances, so two objects of this class differ only by their launcher.
      return R.id.toPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentLauncher getLauncher() {
      return (PaymentLauncher) arguments.get("launcher");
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
      ToPaymentFragment that = (ToPaymentFragment) object;
      // Both sides always hold the key after construction, so this check passes for any two
      // instances and the launcher comparison decides.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Always passes for two objects of the same class because the id is a constant; objects of
      // different action classes were already rejected by the getClass test.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Example: launcher hash h and action id a give 31 * (31 + h) + a = 961 + 31h + a, wrapping
      // on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the numeric action id and the launcher's own toString, for example
      // ToPaymentFragment(actionId=<id>){launcher=<launcher>}.
      return "ToPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action that opens a payment list again with a new PaymentListLauncher, under
   * R.id.toPaymentListFragment.
   */
  public static class ToPaymentListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Unlike the other constructors it has no unchecked-warning suppression, but it performs the
     * same null check and put.
     */
    private ToPaymentListFragment(@NonNull PaymentListLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPaymentListFragment setLauncher(@NonNull PaymentListLauncher launcher) {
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
        PaymentListLauncher launcher = (PaymentListLauncher) arguments.get("launcher");
        // If PaymentListLauncher is Parcelable, the Bundle entry is what
        // PaymentListFragmentArgs.fromBundle reads back after setting the class loader.
        if (Parcelable.class.isAssignableFrom(PaymentListLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentListLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentListLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Its only difference from the other actions is this id and the launcher type, so equals and
      // hashCode follow the same scheme.
      return R.id.toPaymentListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentListLauncher getLauncher() {
      return (PaymentListLauncher) arguments.get("launcher");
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
      ToPaymentListFragment that = (ToPaymentListFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Delegates to PaymentListLauncher.equals, so two actions are equal exactly when their
      // launchers are equal by that method.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentListFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the phone transfer screen carrying a PhoneTransferLauncher, under
   * R.id.toPhoneTransferFragment.
   */
  public static class ToPhoneTransferFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPhoneTransferFragment(@NonNull PhoneTransferLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToPhoneTransferFragment setLauncher(@NonNull PhoneTransferLauncher launcher) {
      // A null launcher throws IllegalArgumentException and leaves the previously stored launcher
      // in place, because the check runs before put.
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
        PhoneTransferLauncher launcher = (PhoneTransferLauncher) arguments.get("launcher");
        // The Parcelable test comes first, so a PhoneTransferLauncher implementing both interfaces
        // is always parcelled.
        if (Parcelable.class.isAssignableFrom(PhoneTransferLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PhoneTransferLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PhoneTransferLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Equal launchers with different action ids cannot occur within this class, since the id is
      // fixed here.
      return R.id.toPhoneTransferFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PhoneTransferLauncher getLauncher() {
      return (PhoneTransferLauncher) arguments.get("launcher");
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
      ToPhoneTransferFragment that = (ToPhoneTransferFragment) object;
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
      // Hash combines the launcher hash and this class's action id in the same order as the other
      // actions; equal objects get equal hashes because equals compares exactly these two parts.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPhoneTransferFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the debt-account payment screen carrying a DebtAccountPaymentLauncher, under
   * R.id.toDebtAccountPaymentFragment.
   */
  public static class ToDebtAccountPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToDebtAccountPaymentFragment(@NonNull DebtAccountPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToDebtAccountPaymentFragment setLauncher(
        @NonNull DebtAccountPaymentLauncher launcher) {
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
        DebtAccountPaymentLauncher launcher = (DebtAccountPaymentLauncher) arguments.get("launcher");
        // Serialization path depends only on DebtAccountPaymentLauncher's declared interfaces,
        // checked on each call.
        if (Parcelable.class.isAssignableFrom(DebtAccountPaymentLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DebtAccountPaymentLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DebtAccountPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resolved from the module's R class, so the value matches the action defined in this
      // module's navigation resources.
      return R.id.toDebtAccountPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DebtAccountPaymentLauncher getLauncher() {
      return (DebtAccountPaymentLauncher) arguments.get("launcher");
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
      ToDebtAccountPaymentFragment that = (ToDebtAccountPaymentFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // A null launcher cannot be stored, so in practice this is always a call to
      // DebtAccountPaymentLauncher.equals.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToDebtAccountPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action whose id is R.id.toMfsParkingNavGraph, carrying a ParkingLauncher.
   */
  public static class ToMfsParkingNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToMfsParkingNavGraph(@NonNull ParkingLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored under the same "launcher" key as every other action here, so the receiving side
      // reads it by that name.
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToMfsParkingNavGraph setLauncher(@NonNull ParkingLauncher launcher) {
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
        ParkingLauncher launcher = (ParkingLauncher) arguments.get("launcher");
        // ParkingLauncher's declared type decides the Bundle write: Parcelable if it implements
        // Parcelable, otherwise Serializable.
        if (Parcelable.class.isAssignableFrom(ParkingLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ParkingLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown when getArguments is called, not when the object is constructed, so an
          // unsupported launcher type only fails when arguments are requested.
          throw new UnsupportedOperationException(ParkingLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id, so instances differ only by launcher.
      return R.id.toMfsParkingNavGraph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ParkingLauncher getLauncher() {
      return (ParkingLauncher) arguments.get("launcher");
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
      ToMfsParkingNavGraph that = (ToMfsParkingNavGraph) object;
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
      // Example: with launcher hash h and id a the result is 961 + 31h + a, the same formula as
      // the other actions.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Format matches the other actions, naming the class, then the numeric id, then the
      // launcher.
      return "ToMfsParkingNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
