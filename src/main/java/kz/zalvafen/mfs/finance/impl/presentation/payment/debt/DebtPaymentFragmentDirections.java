/*
 * Builds the navigation actions that leave the debt payment screen, one per target: code
 * validation, payment method, trust payment and refill choice. Each static factory wraps its
 * launcher in a small NavDirections object that keeps the value in a map under the key "launcher".
 * A navigation controller then reads getActionId to find the transition and getArguments for the
 * Bundle to pass along. The four action classes follow one pattern: a null launcher is rejected
 * both on construction and in setLauncher, getArguments tries Parcelable before Serializable, and
 * equals, hashCode and toString cover both the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;

public class DebtPaymentFragmentDirections {
  /**
   * The constructor is private, so callers go through the static factories.
   */
  private DebtPaymentFragmentDirections() {
  }

  /**
   * Returns the action for R.id.toCodeValidationFragment. A null launcher makes the constructor
   * throw IllegalArgumentException.
   */
  @NonNull
  public static ToCodeValidationFragment toCodeValidationFragment(
      @NonNull CodeValidationLauncher launcher) {
    return new ToCodeValidationFragment(launcher);
  }

  /**
   * Returns the action for R.id.toPaymentMethodFragment carrying the given launcher, which must be
   * non-null.
   */
  @NonNull
  public static ToPaymentMethodFragment toPaymentMethodFragment(
      @NonNull PaymentMethodLauncher launcher) {
    return new ToPaymentMethodFragment(launcher);
  }

  /**
   * Returns the action for R.id.toTrustPaymentFragment carrying the given launcher, which must be
   * non-null.
   */
  @NonNull
  public static ToTrustPaymentFragment toTrustPaymentFragment(
      @NonNull TrustPaymentLauncher launcher) {
    return new ToTrustPaymentFragment(launcher);
  }

  /**
   * Returns the action for R.id.toRefillChooseFragment carrying the given launcher, which must be
   * non-null.
   */
  @NonNull
  public static ToRefillChooseFragment toRefillChooseFragment(
      @NonNull ChooseRefillLauncher launcher) {
    return new ToRefillChooseFragment(launcher);
  }

  /**
   * Navigation action carrying a CodeValidationLauncher. setLauncher can replace the launcher
   * after creation, so equality and the hash follow the current value.
   */
  public static class ToCodeValidationFragment implements NavDirections {
    /**
     * Holds only the "launcher" entry. The constructor always puts it, so getArguments never skips
     * the key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCodeValidationFragment(@NonNull CodeValidationLauncher launcher) {
      // Checked at runtime because @NonNull is only an annotation and does not stop a Java caller
      // from passing null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToCodeValidationFragment setLauncher(@NonNull CodeValidationLauncher launcher) {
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
      // A new Bundle is built on every call, so changes made to a returned Bundle do not reach
      // this action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        CodeValidationLauncher launcher = (CodeValidationLauncher) arguments.get("launcher");
        // The choice rests on the declared CodeValidationLauncher type. A Parcelable type goes in
        // with putParcelable and a Serializable type with putSerializable. A type that is neither
        // throws UnsupportedOperationException at the moment the arguments are read.
        if (Parcelable.class.isAssignableFrom(CodeValidationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(CodeValidationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(CodeValidationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id comes from the app's R.id resources, so the matching action must exist there for
      // this to compile. It also takes part in equals, hashCode and toString.
      return R.id.toCodeValidationFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CodeValidationLauncher getLauncher() {
      // Non-null for every instance, because the constructor and setLauncher both reject null.
      return (CodeValidationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCodeValidationFragment that = (ToCodeValidationFragment) object;
      // Presence is compared before values, so an absent key is never confused with a stored null.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Delegates to CodeValidationLauncher.equals, so two actions holding different but equal
      // launchers compare equal.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Both sides return the same constant for this class, so equality in practice rests on the
      // launcher.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Worked example: with a launcher hash of 2 and an action id of 100, the result goes from 1
      // to 31 + 2 = 33, then to 31 × 33 + 100 = 1123. The arithmetic wraps on int overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id followed by the launcher's own toString.
      return "ToCodeValidationFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Has the same shape as ToCodeValidationFragment, but carries a PaymentMethodLauncher and uses
   * the action id R.id.toPaymentMethodFragment.
   */
  public static class ToPaymentMethodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPaymentMethodFragment(@NonNull PaymentMethodLauncher launcher) {
      // Rejects null at runtime, since the annotation alone does not stop it. This keeps
      // getLauncher and getArguments working on a non-null value.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentMethodLauncher launcher = (PaymentMethodLauncher) arguments.get("launcher");
        // As in the other actions, Parcelable is chosen over Serializable, and a null value goes
        // down the putParcelable path.
        if (Parcelable.class.isAssignableFrom(PaymentMethodLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentMethodLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentMethodLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Read by the navigation controller to pick the transition. It must match an action id
      // defined in R.id.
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
      // Uses PaymentMethodLauncher.equals, so equality follows the launcher's own definition
      // rather than object identity.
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
      // Gives 961 + 31 × launcher hash + action id, wrapping on int overflow. This is consistent
      // with equals, which compares the same two values.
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
   * Action carrying a TrustPaymentLauncher to R.id.toTrustPaymentFragment, with the same null
   * checks and Bundle rules as the other actions.
   */
  public static class ToTrustPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToTrustPaymentFragment(@NonNull TrustPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToTrustPaymentFragment setLauncher(@NonNull TrustPaymentLauncher launcher) {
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
        TrustPaymentLauncher launcher = (TrustPaymentLauncher) arguments.get("launcher");
        // The serialisation path follows the declared TrustPaymentLauncher type, not the runtime
        // class of the value. A subclass that adds Parcelable therefore does not change the
        // branch.
        if (Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(TrustPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Part of equals and hashCode. Changing the target action also changes the hash of every
      // instance.
      return R.id.toTrustPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TrustPaymentLauncher getLauncher() {
      return (TrustPaymentLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrustPaymentFragment that = (ToTrustPaymentFragment) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Delegates to TrustPaymentLauncher.equals, so actions holding different but equal launchers
      // compare equal.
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
      return "ToTrustPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action carrying a ChooseRefillLauncher, a type from the chooserefill api package, to
   * R.id.toRefillChooseFragment.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ToRefillChooseFragment setLauncher(@NonNull ChooseRefillLauncher launcher) {
      // Rejects null for the same reason as the constructor, so getLauncher stays non-null after
      // any number of changes.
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
        // Same branch order as the other actions. Whether this writes a Parcelable or a
        // Serializable depends only on how ChooseRefillLauncher is declared.
        if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Read by the navigation controller as the transition to perform. getArguments supplies the
      // Bundle for it.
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
      // Uses ChooseRefillLauncher.equals, so two actions built from different but equal launchers
      // compare equal.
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
      // The launcher term is folded in first, so the result is 961 + 31 × launcher hash + action
      // id, with int wraparound.
      return result;
    }

    @Override
    public String toString() {
      // Printed as launcher=…, the same key that getArguments uses in the Bundle.
      return "ToRefillChooseFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
