/*
 * Builds the NavDirections for the three global actions of this graph: two carry a
 * PaymentStepLauncher and one carries a PaymentDetailsLauncher, each under the Bundle key
 * "launcher". A caller gets an instance from a static factory and may replace its launcher with
 * setLauncher. NavController.navigate reads getActionId and getArguments from such an object. Each
 * direction keeps its argument in a private map, rejects a null launcher in both its constructor
 * and its setter, and turns the map into a Bundle only when getArguments is called. equals and
 * hashCode depend on the class, the launcher and the action id.
 */
package kz.zalvafen.mfs.finance.impl;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher;

/**
 * The global actions of mfs_multistep_payment_nav_graph: each opens its destination, with the launcher as the argument
 * "launcher" where it takes one.
 */
public class MfsMultistepPaymentNavGraphDirections {
  /**
   * The constructor is private and empty, so the class cannot be instantiated and serves only as a
   * holder for the static factories.
   */
  private MfsMultistepPaymentNavGraphDirections() {
  }

  @NonNull
  public static ToPaymentStepListFragment toPaymentStepListFragment(@NonNull PaymentStepLauncher launcher) {
    // Each call returns a new, mutable direction; the null check runs inside the constructor, so a
    // null launcher throws IllegalArgumentException from here.
    return new ToPaymentStepListFragment(launcher);
  }

  @NonNull
  public static ToFuelAmountFragment toFuelAmountFragment(@NonNull PaymentStepLauncher launcher) {
    return new ToFuelAmountFragment(launcher);
  }

  @NonNull
  public static ToPaymentDetailsFragment toPaymentDetailsFragment(@NonNull PaymentDetailsLauncher launcher) {
    return new ToPaymentDetailsFragment(launcher);
  }

  /**
   * Direction to the payment step list: action R.id.toPaymentStepListFragment with one required
   * PaymentStepLauncher argument.
   */
  public static class ToPaymentStepListFragment implements NavDirections {
    /**
     * A raw map from argument name to value. "launcher" is its only key, and the constructor puts
     * it, so the key is present for the object's whole life.
     */
    private final HashMap arguments = new HashMap();

    private ToPaymentStepListFragment(@NonNull PaymentStepLauncher launcher) {
      // The @NonNull annotation does not stop a Java caller from passing null, so this check
      // enforces the rule at run time.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored under "launcher", the same key that getArguments writes to the Bundle.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToPaymentStepListFragment setLauncher(@NonNull PaymentStepLauncher launcher) {
      // This is the same check as in the constructor, so the stored launcher stays non-null after
      // any number of replacements.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so calls can be chained: toPaymentStepListFragment(a).setLauncher(b) ends
      // with b stored.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a setLauncher made after an earlier call shows up
      // in the next Bundle.
      Bundle __outBundle = new Bundle();
      // Always true here, because the constructor puts the key; without the key the Bundle would
      // stay empty.
      if (arguments.containsKey("launcher")) {
        PaymentStepLauncher launcher = (PaymentStepLauncher) arguments.get("launcher");
        // The branch is chosen from the declared class, not from the instance, so every call takes
        // the same branch. A null launcher would also go to putParcelable.
        if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
          // Reached only when PaymentStepLauncher is Serializable but not Parcelable.
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // When the type implements neither interface, the failure comes when the Bundle is
          // built, not when the direction is created.
          throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // NavController resolves this action id to its destination.
      return R.id.toPaymentStepListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentStepLauncher getLauncher() {
      // An unchecked cast of the stored value; it cannot be null, because the constructor and the
      // setter both reject null.
      return (PaymentStepLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToPaymentStepListFragment that = (ToPaymentStepListFragment) object;
      // Both objects hold the key from construction, so this check passes for any two instances.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so two separate launchers with equal content
      // make equal directions.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // The class check above already requires the same class, and with it the same action id
      // constant, so this line is true whenever it is reached.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With launcher hash h and action id a, the result is 31 * (31 + h) + a; for h = 10 that is
      // 1271 + a. Int overflow simply wraps.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output has the form ToPaymentStepListFragment(actionId=<id>){launcher=<launcher's
      // toString>}.
      return "ToPaymentStepListFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the fuel amount screen. Its code differs from ToPaymentStepListFragment only in
   * its name and its action id.
   */
  public static class ToFuelAmountFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToFuelAmountFragment(@NonNull PaymentStepLauncher launcher) {
      // Rejects null at run time, because the annotation is not enforced for Java callers.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToFuelAmountFragment setLauncher(@NonNull PaymentStepLauncher launcher) {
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
        PaymentStepLauncher launcher = (PaymentStepLauncher) arguments.get("launcher");
        // The branch is fixed by the declared type PaymentStepLauncher, as in the step list
        // direction.
        if (Parcelable.class.isAssignableFrom(PaymentStepLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentStepLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentStepLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // This action differs from ToPaymentStepListFragment's action, although both carry a
      // PaymentStepLauncher; equals tells the two apart by class before it compares ids.
      return R.id.toFuelAmountFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PaymentStepLauncher getLauncher() {
      return (PaymentStepLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToFuelAmountFragment that = (ToFuelAmountFragment) object;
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToFuelAmountFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to payment details, carrying a PaymentDetailsLauncher under the same key "launcher".
   */
  public static class ToPaymentDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPaymentDetailsFragment(@NonNull PaymentDetailsLauncher launcher) {
      if (launcher == null) {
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
        // This checks PaymentDetailsLauncher, not PaymentStepLauncher, because the Bundle format
        // depends on this class's own argument type.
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
      // MfsParkingNavGraphDirections and MfsPaymentNavGraphDirections use the same action id
      // constant for their payment details directions.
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
      // This compares classes rather than using instanceof, so a ToPaymentDetailsFragment from
      // another directions class never equals this one, even with an equal launcher.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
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
