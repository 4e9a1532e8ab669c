/*
 * Builds the navigation actions that lead away from the payment screen. Each action pairs an
 * action id from R.id with one required launcher argument. A caller gets a NavDirections object
 * from a static factory, may swap the launcher through its chained setter, and hands it to
 * navigation, which reads getActionId and getArguments. Every nested class keeps its launcher in a
 * private map under the key "launcher". It copies that launcher into a fresh Bundle on each
 * getArguments call, as a Parcelable or a Serializable depending on the launcher's declared type.
 * Two factories delegate to MfsPaymentNavGraphDirections and return its types instead of a class
 * nested here.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher;
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher;
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher;
import kz.zalvafen.mfs.finance.impl.MfsPaymentNavGraphDirections;
import kz.zalvafen.mfs.finance.impl.R;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher;
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher;
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher;

public class MfsPaymentFragmentDirections {
  /**
   * Private, so the class is never instantiated and serves only as a holder of static factories
   * and nested direction types.
   */
  private MfsPaymentFragmentDirections() {
  }

  /**
   * The constructor rejects a null launcher with IllegalArgumentException, so this factory never
   * returns a direction without its argument.
   */
  public static ToOtpFragment toOtpFragment(OtpLauncher launcher) {
    return new ToOtpFragment(launcher);
  }

  /**
   * Delegates to the graph-level directions class, so the returned type, its action id and its
   * argument handling all live in MfsPaymentNavGraphDirections rather than here.
   */
  public static MfsPaymentNavGraphDirections.ToMfsParkingNavGraph toMfsParkingNavGraph(
      ParkingLauncher launcher) {
    return MfsPaymentNavGraphDirections.toMfsParkingNavGraph(launcher);
  }

  /**
   * Same contract as the other factories here: a non-null launcher goes in and a direction holding
   * it comes out.
   */
  public static ToResultNavGraph toResultNavGraph(ResultLauncher launcher) {
    return new ToResultNavGraph(launcher);
  }

  public static ToPickItemDialogFragment toPickItemDialogFragment(PickItemLauncher launcher) {
    return new ToPickItemDialogFragment(launcher);
  }

  public static ToConfirmPaymentFragment toConfirmPaymentFragment(ConfirmPaymentLauncher launcher) {
    return new ToConfirmPaymentFragment(launcher);
  }

  public static ToWarningBottomSheetFragment toWarningBottomSheetFragment(WarningLauncher launcher) {
    return new ToWarningBottomSheetFragment(launcher);
  }

  public static ToPaymentMethodFragment toPaymentMethodFragment(PaymentMethodLauncher launcher) {
    return new ToPaymentMethodFragment(launcher);
  }

  public static ToTrustPaymentFragment toTrustPaymentFragment(TrustPaymentLauncher launcher) {
    return new ToTrustPaymentFragment(launcher);
  }

  public static ToRefillChooseFragment toRefillChooseFragment(ChooseRefillLauncher launcher) {
    return new ToRefillChooseFragment(launcher);
  }

  /**
   * Like the parking factory, this returns a type owned by MfsPaymentNavGraphDirections, so
   * changing the details action means editing that class, not this one.
   */
  public static MfsPaymentNavGraphDirections.ToPaymentDetailsFragment toPaymentDetailsFragment(
      PaymentDetailsLauncher launcher) {
    return MfsPaymentNavGraphDirections.toPaymentDetailsFragment(launcher);
  }

  public static ToIdentificationFaqFragment toIdentificationFaqFragment(
      IdentificationFaqLauncher launcher) {
    return new ToIdentificationFaqFragment(launcher);
  }

  /**
   * Direction to the action R.id.toOtpFragment carrying one OtpLauncher. The other nested classes
   * have the same layout and differ only in launcher type, action id and toString prefix.
   */
  public static class ToOtpFragment implements NavDirections {
    /**
     * Raw map holding the single entry keyed "launcher". The constructor fills it, so containsKey
     * is true for every instance, and getArguments, getLauncher, equals and hashCode all read from
     * it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory. Rejecting null here makes a missing
     * launcher fail when the direction is built, not later when the destination reads its
     * arguments.
     */
    private ToOtpFragment(OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Overwrites the stored launcher under the same key, keeps the same null check, and returns
     * this so calls can be chained before navigating.
     */
    public ToOtpFragment setLauncher(OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing a returned Bundle affects neither the
      // stored launcher nor later calls.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // Picks the Bundle entry by the declared class OtpLauncher, not by the runtime object. If
        // that type implements Parcelable the value goes in with putParcelable; otherwise, if it
        // implements Serializable, it goes in with putSerializable. The receiving side must read
        // it back with the matching getter.
        if (Parcelable.class.isAssignableFrom(OtpLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(OtpLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when OtpLauncher implements neither interface; navigation then fails with
          // this exception at the moment the arguments are collected.
          throw new UnsupportedOperationException(OtpLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // Names the action in the navigation resource, from which the target destination is
      // resolved, so renaming the action there means changing this reference.
      return R.id.toOtpFragment;
    }

    @SuppressWarnings("unchecked")
    public OtpLauncher getLauncher() {
      // Returns the stored object itself rather than a value read back from a Bundle. The cast is
      // unchecked because the map is raw, and it holds because only the constructor and
      // setLauncher write this key.
      return (OtpLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      // Identity shortcut taken before any field comparison.
      if (this == object) {
          return true;
      }
      // Compares exact runtime classes, so a direction of another nested type never equals this
      // one, even when it wraps an equal launcher.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToOtpFragment that = (ToOtpFragment) object;
      // Both sides must agree on whether the key is present before their values are compared.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison that uses the launcher's own equals, so equality of two directions is
      // only as fine-grained as that type's equals.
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
      // Combines the launcher hash h and the action id a with the usual 31 multiplier:
      // 31*(31*1+h)+a = 961+31h+a. For example, h=2 and a=5 give 961+62+5=1028. Int arithmetic
      // wraps on overflow, and directions that are equal get equal hashes.
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces debug text shaped like ToOtpFragment(actionId=<id>){launcher=<launcher text>},
      // using the launcher's toString.
      return "ToOtpFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for the action R.id.toResultNavGraph carrying a ResultLauncher; it has the same
   * map-backed layout as ToOtpFragment.
   */
  public static class ToResultNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The error message quotes the argument name, which is also the Bundle key the receiving side
     * reads.
     */
    private ToResultNavGraph(ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public ToResultNavGraph setLauncher(ResultLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ResultLauncher launcher = (ResultLauncher) arguments.get("launcher");
        // The test uses ResultLauncher.class, which is fixed, so every call takes the same branch
        // for this type whatever subclass instance is stored.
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
      // Resolved from this module's R class; where the action leads is declared in the navigation
      // resource, not in this code.
      return R.id.toResultNavGraph;
    }

    @SuppressWarnings("unchecked")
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
      return "ToResultNavGraph(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for the action R.id.toPickItemDialogFragment that hands a PickItemLauncher over
   * under the key "launcher"; the receiver must read that same key to recover it.
   */
  public static class ToPickItemDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPickItemDialogFragment(PickItemLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * A call made after the direction was already used does not change arguments taken earlier,
     * because getArguments copies the value into a new Bundle each time.
     */
    public ToPickItemDialogFragment setLauncher(PickItemLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        PickItemLauncher launcher = (PickItemLauncher) arguments.get("launcher");
        // Parcelable is tested before Serializable, so a launcher type that implements both is
        // stored as a Parcelable.
        if (Parcelable.class.isAssignableFrom(PickItemLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PickItemLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PickItemLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toPickItemDialogFragment;
    }

    @SuppressWarnings("unchecked")
    public PickItemLauncher getLauncher() {
      return (PickItemLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToPickItemDialogFragment that = (ToPickItemDialogFragment) object;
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
      // The hash follows the current launcher, so calling setLauncher on a direction already held
      // in a hash-based collection changes its hash while it sits there.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPickItemDialogFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for the action R.id.toConfirmPaymentFragment carrying a ConfirmPaymentLauncher, with
   * the same structure as the other nested classes.
   */
  public static class ToConfirmPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToConfirmPaymentFragment(ConfirmPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public ToConfirmPaymentFragment setLauncher(ConfirmPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores the key, so the Bundle built here always ends up with
      // exactly one entry named "launcher".
      if (arguments.containsKey("launcher")) {
        ConfirmPaymentLauncher launcher = (ConfirmPaymentLauncher) arguments.get("launcher");
        if (Parcelable.class.isAssignableFrom(ConfirmPaymentLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ConfirmPaymentLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // The message gives the fully qualified ConfirmPaymentLauncher class name, pointing at
          // the type that needs Parcelable or Serializable support.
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
      // Key presence is compared first, so a present key and an absent one are treated as unequal
      // even when both getLauncher calls would return null.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Only the action id and launcher are printed and no Bundle is built, so toString never
      // reaches the UnsupportedOperationException path.
      return "ToConfirmPaymentFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for the action R.id.toWarningBottomSheetFragment carrying a WarningLauncher. Two
   * instances with equal launchers are equal and hash alike.
   */
  public static class ToWarningBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only toWarningBottomSheetFragment can build this, because the constructor is private.
     */
    private ToWarningBottomSheetFragment(WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public ToWarningBottomSheetFragment setLauncher(WarningLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        WarningLauncher launcher = (WarningLauncher) arguments.get("launcher");
        // Parcelable.class.cast returns the same reference, and the explicit cast satisfies
        // putParcelable's parameter type; the value itself is not converted.
        if (Parcelable.class.isAssignableFrom(WarningLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(WarningLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(WarningLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toWarningBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    public WarningLauncher getLauncher() {
      // Returns the very reference that was stored, so a caller can inspect what will be sent
      // before navigating.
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
   * Direction for the action R.id.toPaymentMethodFragment carrying a PaymentMethodLauncher.
   */
  public static class ToPaymentMethodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPaymentMethodFragment(PaymentMethodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Each call overwrites the previous launcher, so the value set last before getArguments is the
     * one sent.
     */
    public ToPaymentMethodFragment setLauncher(PaymentMethodLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        PaymentMethodLauncher launcher = (PaymentMethodLauncher) arguments.get("launcher");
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
      return R.id.toPaymentMethodFragment;
    }

    @SuppressWarnings("unchecked")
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
      // This cast cannot fail, because the exact class check above has already passed.
      ToPaymentMethodFragment that = (ToPaymentMethodFragment) object;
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
      // A null launcher would contribute 0. The constructor and setter both reject null, so the
      // term here is the launcher's own hashCode.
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
   * Direction for the action R.id.toTrustPaymentFragment carrying a TrustPaymentLauncher from the
   * trust payment API package.
   */
  public static class ToTrustPaymentFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTrustPaymentFragment(TrustPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public ToTrustPaymentFragment setLauncher(TrustPaymentLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        TrustPaymentLauncher launcher = (TrustPaymentLauncher) arguments.get("launcher");
        // A Bundle accepts only certain value types, so an arbitrary launcher object cannot be put
        // in as it is; its declared type decides which typed put method is used.
        if (Parcelable.class.isAssignableFrom(TrustPaymentLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TrustPaymentLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(TrustPaymentLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toTrustPaymentFragment;
    }

    @SuppressWarnings("unchecked")
    public TrustPaymentLauncher getLauncher() {
      // The result is never null after construction, because both writers of the key reject null.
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
   * Direction for the action R.id.toRefillChooseFragment carrying a ChooseRefillLauncher from the
   * refill chooser API package.
   */
  public static class ToRefillChooseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRefillChooseFragment(ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public ToRefillChooseFragment setLauncher(ChooseRefillLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        ChooseRefillLauncher launcher = (ChooseRefillLauncher) arguments.get("launcher");
        // If ChooseRefillLauncher implements neither interface, every getArguments call on this
        // direction throws, whichever launcher instance is stored.
        if (Parcelable.class.isAssignableFrom(ChooseRefillLauncher.class) || launcher == null) {
          __outBundle.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ChooseRefillLauncher.class)) {
          __outBundle.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ChooseRefillLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.toRefillChooseFragment;
    }

    @SuppressWarnings("unchecked")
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
      // For example, a launcher hash of 10 and an action id of 7 give 961+310+7=1278.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRefillChooseFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for the action R.id.toIdentificationFaqFragment carrying an
   * IdentificationFaqLauncher from the identification API package.
   */
  public static class ToIdentificationFaqFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToIdentificationFaqFragment(IdentificationFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    public ToIdentificationFaqFragment setLauncher(IdentificationFaqLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("launcher")) {
        IdentificationFaqLauncher launcher = (IdentificationFaqLauncher) arguments.get("launcher");
        // The branch chosen here fixes which Bundle getter the identification destination must use
        // to read the launcher back.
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
      // Equality also includes this id, so two directions are equal only when both the action and
      // the launcher match.
      return R.id.toIdentificationFaqFragment;
    }

    @SuppressWarnings("unchecked")
    public IdentificationFaqLauncher getLauncher() {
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
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The class-name prefix in this text tells the nested direction types apart when they are
      // logged together.
      return "ToIdentificationFaqFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
