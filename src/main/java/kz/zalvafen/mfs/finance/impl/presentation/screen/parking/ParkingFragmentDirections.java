/*
 * Builds the navigation actions that leave the parking screen, each carrying one launcher object
 * under the argument key "launcher". Each static factory returns an action object for one target:
 * six action classes are nested here, and two factories hand off to MfsParkingNavGraphDirections.
 * A nested action keeps its launcher in a private map and rejects null both when it is created and
 * in setLauncher. It turns that map into a new Bundle only when getArguments is called. Equality
 * and hashing combine the launcher with a fixed action id, so two actions to the same target with
 * equal launchers compare equal.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.impl.MfsParkingNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

/**
 * Callers pass a launcher to one of the static methods and give the returned NavDirections to
 * navigation, which reads the target from getActionId and the payload from getArguments.
 */
public class ParkingFragmentDirections {
  /**
   * Private and empty, so no instance exists and every member used from outside is static.
   */
  private ParkingFragmentDirections() {
  }

  /**
   * Like the other five factories for nested classes, this only forwards to a private constructor,
   * so a null launcher fails there with IllegalArgumentException before any navigation starts.
   */
  public static ToPaymentMethodFragment toPaymentMethodFragment(PaymentMethodLauncher launcher) {
    return new ToPaymentMethodFragment(launcher);
  }

  public static ToConfirmPaymentFragment toConfirmPaymentFragment(ConfirmPaymentLauncher launcher) {
    return new ToConfirmPaymentFragment(launcher);
  }

  public static ToOtpFragment toOtpFragment(OtpLauncher launcher) {
    return new ToOtpFragment(launcher);
  }

  public static ToResultNavGraph toResultNavGraph(ResultLauncher launcher) {
    return new ToResultNavGraph(launcher);
  }

  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(
      WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  public static ToRefillChooseFragment toRefillChooseFragment(ChooseRefillLauncher launcher) {
    return new ToRefillChooseFragment(launcher);
  }

  /**
   * Delegates to the graph-wide directions, so the returned type is nested in
   * MfsParkingNavGraphDirections and its checks and action id come from that class, not from this
   * file.
   */
  public static MfsParkingNavGraphDirections.ToParkingFragment toParkingFragment(
      ParkingLauncher launcher) {
    return MfsParkingNavGraphDirections.toParkingFragment(launcher);
  }

  /**
   * Same delegation as toParkingFragment: the launcher is passed through unchanged and nothing
   * here checks it.
   */
  public static MfsParkingNavGraphDirections.ToPaymentDetailsFragment toPaymentDetailsFragment(
      PaymentDetailsLauncher launcher) {
    return MfsParkingNavGraphDirections.toPaymentDetailsFragment(launcher);
  }

  /**
   * Action whose id is R.id.toResultNavGraph and whose only argument is a ResultLauncher.
   */
  public static class ToResultNavGraph implements NavDirections {
    /**
     * Raw map holding the single "launcher" entry, which is why the members suppress unchecked
     * warnings. The constructor always puts the key and nothing removes it, so
     * containsKey("launcher") stays true for the life of the object.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only toResultNavGraph creates instances.
     */
    @SuppressWarnings("unchecked")
    private ToResultNavGraph(@NonNull ResultLauncher launcher) {
      // @NonNull is an annotation only and is not enforced at runtime, so this explicit check is
      // what keeps null out of the map.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this same object for chaining. Because equals and
     * hashCode depend on the launcher, change it before the action is stored in a hashed
     * collection, not after.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ToResultNavGraph setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Builds a new Bundle on every call, so the caller never gets the internal map and later
     * setLauncher calls do not touch Bundles already handed out.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // True for every instance, as the map field comment explains, so the Bundle always gets the
      // launcher key.
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The test looks at the declared ResultLauncher type, not the runtime object, so the same
        // branch is taken for every instance. Parcelable wins when the type is both. The launcher
        // == null clause is never reached with null here because the constructor and setter reject
        // it.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          // Reached only when ResultLauncher is Serializable but not Parcelable.
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Raised from getArguments at navigation time, not when the action is built, if the
          // declared type is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class, so two instances can differ only by their launcher.
      return R.id.toResultNavGraph;
    }

    /**
     * Casts the map value back to ResultLauncher. It is never null because every write to the map
     * goes through a null check.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ResultLauncher getLauncher() {
      return (ResultLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Requires the exact same class rather than instanceof, so an action to another target never
      // equals this one even when the launchers match.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToResultNavGraph that = (ToResultNavGraph) object;
      // Key presence is always the same for two instances of this class, so in practice the
      // launcher comparison below decides the result.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison through the launcher's own equals. Since launchers are never null
      // here, it reduces to getLauncher().equals(that.getLauncher()).
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Always equal within one class. It is kept so that equality also covers the target.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds in the launcher hash and then the action id with the multiplier 31. Example with
      // launcher hash 5 and action id 7: 31*1+5 = 36, then 31*36+7 = 1123. Int arithmetic wraps on
      // overflow, so large resource ids can give negative results without error.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Debug text shaped like ToResultNavGraph(actionId=<id>){launcher=<launcher text>}, where the
     * launcher part comes from the launcher's own toString.
     */
    @Override
    public String toString() {
      return "ToResultNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the warning bottom sheet, created by toWarningBottomSheetFragment, carrying a
   * WarningLauncher.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    /**
     * Private and final, so only this class can change its single "launcher" entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToWarningBottomSheetFragment(@NonNull WarningLauncher launcher) {
      // Rejecting null here means getLauncher, equals and hashCode never meet a null launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToWarningBottomSheetFragment setLauncher(@NonNull WarningLauncher launcher) {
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
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // The choice depends on the WarningLauncher type: Parcelable first, then Serializable,
        // otherwise getArguments throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id used by navigation and folded into both equals and hashCode.
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WarningLauncher getLauncher() {
      return (WarningLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWarningBottomSheetFragment that = (ToWarningBottomSheetFragment) object;
      // Always equal for two instances of this class, because the key is written on construction
      // and never removed.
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
      // Same formula as the other actions: equal launchers give equal hashes here because the
      // action id is the same for every instance of this class.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWarningBottomSheetFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to payment method selection with a PaymentMethodLauncher. Only toPaymentMethodFragment
   * can build it because the constructor is private.
   */
  public static class ToPaymentMethodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPaymentMethodFragment(@NonNull PaymentMethodLauncher launcher) {
      // Failing here with IllegalArgumentException surfaces a null launcher at the call site
      // rather than later in the target screen.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToPaymentMethodFragment setLauncher(@NonNull PaymentMethodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // put replaces the earlier value under the same key, so the map never holds more than one
      // entry.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // getArguments reads the current map each time, so a setLauncher call made before navigation
      // is reflected in the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentMethodLauncher launcher = (PaymentMethodLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(PaymentMethodLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentMethodLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentMethodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id R.id.toPaymentMethodFragment that navigation uses to find the destination.
      return R.id.toPaymentMethodFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentMethodLauncher getLauncher() {
      return (PaymentMethodLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPaymentMethodFragment that = (ToPaymentMethodFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Delegates to PaymentMethodLauncher.equals, so equality is only as strict as that type
      // defines it.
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
      // Example with launcher hash 0 and action id 10: 31*1+0 = 31, then 31*31+10 = 971.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentMethodFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to refill source selection, carrying a ChooseRefillLauncher from the chooserefill API
   * package.
   */
  public static class ToRefillChooseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToRefillChooseFragment(@NonNull ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToRefillChooseFragment setLauncher(@NonNull ChooseRefillLauncher launcher) {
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
        ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
        // If ChooseRefillLauncher were neither Parcelable nor Serializable, the failure would show
        // up only when getArguments runs, not when toRefillChooseFragment is called.
        if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id R.id.toRefillChooseFragment, shared by every instance of this class.
      return R.id.toRefillChooseFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ChooseRefillLauncher getLauncher() {
      return (ChooseRefillLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToRefillChooseFragment that = (ToRefillChooseFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Uses ChooseRefillLauncher.equals, so two distinct launcher objects count as equal only if
      // that type says so.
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
      // Gives text such as ToRefillChooseFragment(actionId=<id>){launcher=<launcher text>} for
      // logs.
      return "ToRefillChooseFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to payment confirmation with a ConfirmPaymentLauncher, built through
   * toConfirmPaymentFragment.
   */
  public static class ToConfirmPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToConfirmPaymentFragment(@NonNull ConfirmPaymentLauncher launcher) {
      // Guards the map against null, which keeps the null branches of equals and hashCode unused
      // in practice.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToConfirmPaymentFragment setLauncher(@NonNull ConfirmPaymentLauncher launcher) {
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
      // The Bundle is fresh on each call and holds only the "launcher" key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) arguments.get("launcher");
        // Parcelable takes priority over Serializable whenever ConfirmPaymentLauncher is both.
        if (Parcelable.class.isAssignableFrom(ConfirmPaymentLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmPaymentLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ConfirmPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id R.id.toConfirmPaymentFragment, so any two instances share it.
      return R.id.toConfirmPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ConfirmPaymentLauncher getLauncher() {
      return (ConfirmPaymentLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToConfirmPaymentFragment that = (ToConfirmPaymentFragment) object;
      // Both sides always contain the key, so this check never returns false between two instances
      // of this class.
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
      // The action id is added last, after the launcher hash has been multiplied by 31.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToConfirmPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the one-time-password screen, carrying an OtpLauncher; only toOtpFragment creates
   * it.
   */
  public static class ToOtpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOtpFragment(@NonNull OtpLauncher launcher) {
      // Null is refused here and in setLauncher, so getLauncher always returns a launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOtpFragment setLauncher(@NonNull OtpLauncher launcher) {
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
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // The type check is on the declared OtpLauncher interface, so every instance takes the
        // same branch.
        if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id R.id.toOtpFragment that navigation uses as the action to follow.
      return R.id.toOtpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OtpLauncher getLauncher() {
      return (OtpLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOtpFragment that = (ToOtpFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Equality follows OtpLauncher.equals once the class and key checks have passed.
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
      // Example with launcher hash 2 and action id 3: 31*1+2 = 33, then 31*33+3 = 1026.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text naming the action id and the launcher. Output depends on OtpLauncher.toString.
      return "ToOtpFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
