/*
 * Builds navigation directions from the cart screen to five destinations: document verification,
 * tariff selection, OTP entry, SIM type selection and delivery option selection. Each static
 * factory wraps a caller-supplied launcher in a NavDirections object that pairs a fixed action id
 * from R.id with a Bundle holding that launcher under the key "launcher". A caller gets an object
 * from a factory, may swap the launcher with setLauncher, and then passes it to a navigation
 * controller, which reads getActionId and getArguments. The five nested classes have the same
 * shape and differ only in launcher type, action id and the name printed by toString.
 */
package kz.zalvafen.mnp.impl.presentation.screen.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher;
import kz.zalvafen.mnp.impl.R;
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher;
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher;
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher;
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher;

/**
 * Holds only static factories, and its private constructor stops instances. The nested direction
 * classes also have private constructors, so code outside this class can create them only through
 * these methods.
 */
public class MnpCartFragmentDirections {
  private MnpCartFragmentDirections() {
  }

  /**
   * The nested constructor throws IllegalArgumentException on a null launcher, so a direction
   * never comes back from here without its argument.
   */
  public static ToDocumentVerification toDocumentVerification(DocumentVerificationLauncher launcher) {
    return new ToDocumentVerification(launcher);
  }

  /**
   * Same contract as the other factories: a null launcher throws, and a non-null one is stored
   * under "launcher".
   */
  public static ActionMnpCartToSelectTariffDialog actionMnpCartToSelectTariffDialog(
      SelectTariffPageLauncher launcher) {
    return new ActionMnpCartToSelectTariffDialog(launcher);
  }

  /**
   * Fails with IllegalArgumentException on null, like the other factories.
   */
  public static ToOtpFragment toOtpFragment(OtpLauncher launcher) {
    return new ToOtpFragment(launcher);
  }

  /**
   * Wraps the launcher for the SIM type page; null is rejected by the constructor.
   */
  public static ActionMnpCartToSelectSimTypePage actionMnpCartToSelectSimTypePage(
      SelectSimTypeLauncher launcher) {
    return new ActionMnpCartToSelectSimTypePage(launcher);
  }

  /**
   * Wraps the launcher for delivery option selection; null is rejected by the constructor.
   */
  public static ActionMnpCartToSelectDeliveryOption actionMnpCartToSelectDeliveryOption(
      SelectDeliveryOptionLauncher launcher) {
    return new ActionMnpCartToSelectDeliveryOption(launcher);
  }

  /**
   * Direction to document verification. It carries one required argument and is mutable through
   * setLauncher.
   */
  public static class ToDocumentVerification implements NavDirections {
    /**
     * Only the "launcher" key is ever stored here. Both the constructor and setLauncher refuse
     * null, so every instance holds a non-null launcher under that key.
     */
    private final HashMap arguments = new HashMap();

    private ToDocumentVerification(DocumentVerificationLauncher launcher) {
      // Failing at construction reports a null argument where the caller made the call, not later
      // when the Bundle is built or compared.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToDocumentVerification setLauncher(DocumentVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call, so edits to a returned Bundle do not reach the
      // argument map or any later Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        DocumentVerificationLauncher launcher = (DocumentVerificationLauncher) arguments.get("launcher");
        // The branch is chosen from the declared type DocumentVerificationLauncher, not the
        // runtime object. If that type extends Parcelable, putParcelable is used; otherwise, if it
        // extends Serializable, putSerializable is used. Otherwise the exception below is thrown,
        // even when the concrete object passed in implements one of those interfaces.
        if (Parcelable.class.isAssignableFrom(DocumentVerificationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DocumentVerificationLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DocumentVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id is what the navigation controller resolves; equals and hashCode both
      // include it.
      return R.id.to_document_verification;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocumentVerificationLauncher getLauncher() {
      // Reads from the raw map with a cast. The result is non-null because every write path
      // refuses null.
      return (DocumentVerificationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // An exact class check, so a different direction type that holds the same launcher object
      // never compares equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDocumentVerification that = (ToDocumentVerification) object;
      // First compares whether the key is present, then compares the launchers with the launcher's
      // own equals, then the action ids; any difference returns false.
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
      // Combines two parts with the usual 31 multiplier. For example, a launcher hash of 2 gives
      // 31 + 2 = 33, and the next line gives 33 * 31 + actionId = 1023 + actionId; int overflow
      // wraps silently.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToDocumentVerification(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  public static class ActionMnpCartToSelectTariffDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpCartToSelectTariffDialog(SelectTariffPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpCartToSelectTariffDialog setLauncher(SelectTariffPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectTariffPageLauncher launcher = (SelectTariffPageLauncher) arguments.get("launcher");
        // Uses the same declared-type rule: SelectTariffPageLauncher must itself extend Parcelable
        // or Serializable, or building the Bundle throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SelectTariffPageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectTariffPageLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectTariffPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // A fixed id; the launcher value never changes which action is taken.
      return R.id.action_mnp_cart_to_select_tariff_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectTariffPageLauncher getLauncher() {
      return (SelectTariffPageLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast is safe after the exact class check above.
      ActionMnpCartToSelectTariffDialog that = (ActionMnpCartToSelectTariffDialog) object;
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
      // Gives the same result as the first class's hashCode for equal launcher hash and action id;
      // objects of different classes can still collide, but equals separates them.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMnpCartToSelectTariffDialog(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the OTP screen, which carries an OtpLauncher under the same "launcher" key.
   */
  public static class ToOtpFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToOtpFragment(OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToOtpFragment setLauncher(OtpLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        OtpLauncher launcher = (OtpLauncher) arguments.get("launcher");
        // Storage is chosen from whether OtpLauncher itself extends Parcelable or Serializable;
        // the Bundle key stays "launcher", so the receiving side must read that key.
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
      // Unlike the other actions, this id is named in camel case; it must match an action declared
      // in the navigation resources for this screen.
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
      // Launchers are compared with their own equals, so two directions holding distinct but equal
      // launchers compare equal.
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
      return "ToOtpFragment(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to SIM type selection, built only through actionMnpCartToSelectSimTypePage.
   */
  public static class ActionMnpCartToSelectSimTypePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpCartToSelectSimTypePage(SelectSimTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpCartToSelectSimTypePage setLauncher(SelectSimTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectSimTypeLauncher launcher = (SelectSimTypeLauncher) arguments.get("launcher");
        // Uses the same declared-type dispatch: Parcelable comes first, then Serializable, and
        // anything else throws.
        if (Parcelable.class.isAssignableFrom(SelectSimTypeLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectSimTypeLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectSimTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Equality between two instances of this class depends on this id as well as the launcher.
      return R.id.action_mnp_cart_to_select_sim_type_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectSimTypeLauncher getLauncher() {
      return (SelectSimTypeLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMnpCartToSelectSimTypePage that = (ActionMnpCartToSelectSimTypePage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // A non-null launcher is compared with equals; both sides being null counts as equal, which
      // the non-null rule otherwise rules out.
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
      // Only the launcher hash and the action id feed the result, matching the fields that equals
      // compares.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMnpCartToSelectSimTypePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to delivery option selection, the last of the five destinations.
   */
  public static class ActionMnpCartToSelectDeliveryOption implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpCartToSelectDeliveryOption(SelectDeliveryOptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionMnpCartToSelectDeliveryOption setLauncher(
        SelectDeliveryOptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectDeliveryOptionLauncher launcher = (SelectDeliveryOptionLauncher) arguments.get("launcher");
        // If SelectDeliveryOptionLauncher extends neither Parcelable nor Serializable, every call
        // to getArguments on this class throws, whatever object was stored.
        if (Parcelable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectDeliveryOptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id pairs with the single "launcher" Bundle entry to form the full navigation request.
      return R.id.action_mnp_cart_to_select_delivery_option;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectDeliveryOptionLauncher getLauncher() {
      return (SelectDeliveryOptionLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The exact class check guarantees this cast succeeds.
      ActionMnpCartToSelectDeliveryOption that = (ActionMnpCartToSelectDeliveryOption) object;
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
      // For example, a launcher hash of 0 gives 31 * 1 + 0 = 31, and the next line gives 31 * 31 +
      // actionId = 961 + actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text has the same shape as the other classes, with this class name, so log lines show
      // which destination was requested.
      return "ActionMnpCartToSelectDeliveryOption(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
