/*
 * Collects the navigation actions leaving the fuel amount screen, each as a NavDirections object
 * that pairs an R.id action id with a launcher stored under "launcher". Five nested classes cover
 * the payment method, confirm payment, OTP, result and identification FAQ actions. Three further
 * factories forward to MfsMultistepPaymentNavGraphDirections and return its types. Each nested
 * class rejects a null launcher in its constructor and in setLauncher, then turns the launcher
 * into a Bundle in getArguments. NavController reads that bundle together with getActionId when
 * navigating. The outer class holds no state and cannot be instantiated.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher;
import kz.zalvafen.mfs.finance.impl.MfsMultistepPaymentNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class FuelAmountFragmentDirections {
  /**
   * Private so callers go through the static factories below.
   */
  private FuelAmountFragmentDirections() {
  }

  /**
   * The factory only constructs. The null check lives in the nested constructor, so a null
   * launcher throws IllegalArgumentException from this call.
   */
  @NonNull
  public static ToPaymentMethodFragment toPaymentMethodFragment(
      @NonNull PaymentMethodLauncher launcher) {
    return new ToPaymentMethodFragment(launcher);
  }

  @NonNull
  public static ToConfirmPaymentFragment toConfirmPaymentFragment(
      @NonNull ConfirmPaymentLauncher launcher) {
    return new ToConfirmPaymentFragment(launcher);
  }

  @NonNull
  public static ToOtpFragment toOtpFragment(@NonNull OtpLauncher launcher) {
    return new ToOtpFragment(launcher);
  }

  @NonNull
  public static ToResultNavGraph toResultNavGraph(@NonNull ResultLauncher launcher) {
    return new ToResultNavGraph(launcher);
  }

  @NonNull
  public static ToIdentificationFaqFragment toIdentificationFaqFragment(
      @NonNull IdentificationFaqLauncher launcher) {
    return new ToIdentificationFaqFragment(launcher);
  }

  /**
   * Delegates to the graph-level directions, so both the returned type and its action id come from
   * MfsMultistepPaymentNavGraphDirections, not from this class.
   */
  @NonNull
  public static MfsMultistepPaymentNavGraphDirections.ToPaymentStepListFragment toPaymentStepListFragment(
      @NonNull PaymentStepLauncher launcher) {
    return MfsMultistepPaymentNavGraphDirections.toPaymentStepListFragment(launcher);
  }

  /**
   * The launcher type is PaymentStepLauncher, the same type FuelAmountFragmentArgs stores and
   * reads back.
   */
  @NonNull
  public static MfsMultistepPaymentNavGraphDirections.ToFuelAmountFragment toFuelAmountFragment(@NonNull PaymentStepLauncher launcher) {
    return MfsMultistepPaymentNavGraphDirections.toFuelAmountFragment(launcher);
  }

  @NonNull
  public static MfsMultistepPaymentNavGraphDirections.ToPaymentDetailsFragment toPaymentDetailsFragment(
      @NonNull PaymentDetailsLauncher launcher) {
    return MfsMultistepPaymentNavGraphDirections.toPaymentDetailsFragment(launcher);
  }

  /**
   * Navigation action carrying a PaymentMethodLauncher. Its launcher can be replaced with
   * setLauncher before the object is handed to navigation, and identity is defined by the launcher
   * plus the action id.
   */
  public static class ToPaymentMethodFragment implements NavDirections {
    /**
     * Holds only the "launcher" entry. It is never empty after construction, because the
     * constructor either stores a value or throws.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from FuelAmountFragmentDirections.toPaymentMethodFragment.
     */
    private ToPaymentMethodFragment(@NonNull PaymentMethodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Overwrites the stored launcher and returns this, so calls can be chained on the object
     * returned by the factory.
     */
    @NonNull
    public ToPaymentMethodFragment setLauncher(@NonNull PaymentMethodLauncher launcher) {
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
      // A new Bundle is built on every call, so changes a caller makes to the returned bundle do
      // not feed back into this object.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentMethodLauncher launcher = (PaymentMethodLauncher) arguments.get("launcher");
        // The choice depends on PaymentMethodLauncher's declared interfaces. An unsupported type
        // therefore surfaces here, on the first getArguments call, not when the object is
        // constructed.
        if (Parcelable.class.isAssignableFrom(PaymentMethodLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentMethodLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentMethodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Fixed per class. It names the navigation action in the graph that this object triggers.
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
      // The launcher is compared with equals, so two directions built from equal but distinct
      // launchers are equal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Both objects are the same class at this point, so the action ids compared here are the
      // same constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: launcher hash 5 gives 31*1 + 5 = 36, then 36*31 plus the action id, that is 1116
      // + R.id.toPaymentMethodFragment.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so log output tells this action apart from the sibling classes,
      // whose launcher fields print the same way.
      return "ToPaymentMethodFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure as ToPaymentMethodFragment, but it carries a ConfirmPaymentLauncher and fires
   * R.id.toConfirmPaymentFragment.
   */
  public static class ToConfirmPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToConfirmPaymentFragment(@NonNull ConfirmPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored under the same "launcher" key as the other actions. The destination reads that key
      // back by name, so it must not be renamed on only one side.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) arguments.get("launcher");
        // If ConfirmPaymentLauncher implemented neither interface, every call here would throw
        // UnsupportedOperationException rather than produce a bundle.
        if (Parcelable.class.isAssignableFrom(ConfirmPaymentLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmPaymentLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ConfirmPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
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
      // A missing key and a present key never compare equal, even though the getLauncher values
      // would both be null.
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
      // Hash folds the launcher first and then the action id, in the same order as equals checks
      // them.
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
   * Carries an OtpLauncher from the otp API package and fires R.id.toOtpFragment. Apart from that
   * it follows the same build, set, serialize and compare rules as the other actions.
   */
  public static class ToOtpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToOtpFragment(@NonNull OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToOtpFragment setLauncher(@NonNull OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier launcher. Only the last value set reaches getArguments.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // An OtpLauncher that is Parcelable goes through putParcelable. Otherwise a Serializable
        // one goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toOtpFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public OtpLauncher getLauncher() {
      // Returns the live stored object, not the serialized form produced by getArguments.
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
      // Because the action id is part of the hash, the same launcher gives different hashes in
      // different direction classes.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToOtpFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Carries a ResultLauncher from the result API package. Apart from the launcher type, its action
   * id R.id.toResultNavGraph is what sets it apart from the sibling classes.
   */
  public static class ToResultNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToResultNavGraph(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToResultNavGraph setLauncher(@NonNull ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // After the constructor's null check, this is the only other way the stored launcher
      // changes.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // A Parcelable ResultLauncher wins over the Serializable path when both interfaces apply.
        if (Parcelable.class.isAssignableFrom(ResultLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ResultLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ResultLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toResultNavGraph;
    }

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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToResultNavGraph that = (ToResultNavGraph) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Compared last, so a launcher mismatch already returns false before this point.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With launcher hash 0 the result is 31*31 = 961, plus the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToResultNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Carries an IdentificationFaqLauncher from the identification API package and fires
   * R.id.toIdentificationFaqFragment, with the same rules as the other actions.
   */
  public static class ToIdentificationFaqFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToIdentificationFaqFragment(@NonNull IdentificationFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToIdentificationFaqFragment setLauncher(@NonNull IdentificationFaqLauncher launcher) {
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
        IdentificationFaqLauncher launcher = (IdentificationFaqLauncher) arguments.get("launcher");
        // This is the same static-type dispatch as the other getArguments methods. An
        // IdentificationFaqLauncher that is neither Parcelable nor Serializable makes every call
        // throw.
        if (Parcelable.class.isAssignableFrom(IdentificationFaqLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(IdentificationFaqLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(IdentificationFaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toIdentificationFaqFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public IdentificationFaqLauncher getLauncher() {
      // This cast succeeds because only setLauncher and the constructor write this key, and both
      // take an IdentificationFaqLauncher.
      return (IdentificationFaqLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToIdentificationFaqFragment that = (ToIdentificationFaqFragment) object;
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
      // Combines the launcher hash and then the action id, matching the order of checks in equals.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output has the form ToIdentificationFaqFragment(actionId=N){launcher=...}, where N is
      // the integer resource id.
      return "ToIdentificationFaqFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
