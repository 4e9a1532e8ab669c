/*
 * Builds the navigation requests that leave the number cart, one per destination, each carrying a
 * single launcher argument. A static factory only forwards its launcher; the private constructor
 * of the matching nested class rejects null and stores it in a per-instance map under the key
 * "launcher". At navigation time getActionId supplies the fixed action resource and getArguments
 * copies the stored launcher into a Bundle, picking putParcelable or putSerializable from the
 * launcher's declared type. Equality, hashing and toString are built from the launcher and the
 * action id, so directions made from equal launchers are equal.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher;
import kz.zalvafen.delivery.api.presentation.screen.delivery.SelectDeliveryOptionLauncher;
import kz.zalvafen.eshop.R;
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher;
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher;
import kz.zalvafen.setup.sim.api.presentation.screen.sim.SelectSimTypeLauncher;
import kz.zalvafen.tariff.api.presentation.screen.select.tariff.SelectTariffPageLauncher;

/**
 * The actions that leave the number cart: document verification, delivery, SIM type, tariff, the
 * agreement PDF and the payment type.
 */
public class MobileNumberSalesCartFragmentDirections {
  /**
   * Private so the class is reached only through its static factories; it holds no state of its
   * own.
   */
  private MobileNumberSalesCartFragmentDirections() {
  }

  @NonNull
  public static MobileNumberSalesCartFragmentDirections.ToDocumentVerification toDocumentVerification(@NonNull DocumentVerificationLauncher launcher) {
    return new ToDocumentVerification(launcher);
  }

  @NonNull
  public static MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToDeliveryPage actionMobileNumberSalesCartToDeliveryPage(@NonNull SelectDeliveryOptionLauncher launcher) {
    return new ActionMobileNumberSalesCartToDeliveryPage(launcher);
  }

  /**
   * Same null rule; the result carries the SIM type launcher and its own fixed action id.
   */
  @NonNull
  public static MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectSimTypePage actionMobileNumberSalesCartToSelectSimTypePage(@NonNull SelectSimTypeLauncher launcher) {
    return new ActionMobileNumberSalesCartToSelectSimTypePage(launcher);
  }

  /**
   * Same null rule; the result carries the tariff page launcher and its own fixed action id.
   */
  @NonNull
  public static MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectTariffPage actionMobileNumberSalesCartToSelectTariffPage(@NonNull SelectTariffPageLauncher launcher) {
    return new ActionMobileNumberSalesCartToSelectTariffPage(launcher);
  }

  /**
   * Same null rule; the result carries the PDF viewer launcher under the to_pdf_viewer_page
   * action.
   */
  @NonNull
  public static MobileNumberSalesCartFragmentDirections.ToPdfViewerPage toPdfViewerPage(@NonNull PdfViewerLauncher launcher) {
    return new ToPdfViewerPage(launcher);
  }

  /**
   * Same null rule; the result carries the payment type launcher under the
   * to_select_payment_type_page action.
   */
  @NonNull
  public static MobileNumberSalesCartFragmentDirections.ToSelectPaymentTypePage toSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
    return new ToSelectPaymentTypePage(launcher);
  }

  /**
   * Direction carrying one DocumentVerificationLauncher; the action id is fixed, so only the
   * launcher differs between instances.
   */
  public static class ToDocumentVerification implements NavDirections {
    /**
     * Raw map with at most the one "launcher" entry; both writers put a non-null value, so after
     * construction it always holds exactly one.
     */
    private final HashMap arguments = new HashMap();

    private ToDocumentVerification(@NonNull DocumentVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this for chaining; equals and hashCode change
     * with it, so an instance should not be altered while it sits in a hashed collection.
     */
    @NonNull
    public MobileNumberSalesCartFragmentDirections.ToDocumentVerification setLauncher(@NonNull DocumentVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * Builds a fresh Bundle on every call, so a launcher set after an earlier call appears in the
     * next one.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        DocumentVerificationLauncher launcher = (DocumentVerificationLauncher) arguments.get("launcher");
        // The test is on the declared type DocumentVerificationLauncher, not on the runtime
        // object, so every instance takes the same branch; the null test is a fallback for an
        // entry the constructor and setter never store.
        if (Parcelable.class.isAssignableFrom(DocumentVerificationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DocumentVerificationLauncher.class)) {
          // Reached when the declared type is Serializable but not Parcelable; the value goes in
          // with putSerializable under the same key.
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // A declared type that is neither fails here, when the arguments are requested, not when
          // the direction is built.
          throw new UnsupportedOperationException(DocumentVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_document_verification;
    }

    /**
     * Unchecked cast from the raw map; it holds because only the typed constructor and setter
     * write this key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public DocumentVerificationLauncher getLauncher() {
      return (DocumentVerificationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Exact class match: a different direction class is unequal even when it holds the same
      // launcher.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MobileNumberSalesCartFragmentDirections.ToDocumentVerification that = (MobileNumberSalesCartFragmentDirections.ToDocumentVerification) object;
      // Key presence must match on both sides; given the non-null rule it always does, so the
      // launcher comparison decides.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison through the launcher's own equals, so equality is only as strict as
      // that type's equals.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Always passes for two objects of this class, since getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts from 1 and folds in the launcher hash, then the action id, with multiplier 31: a
      // launcher hash of 2 gives 31 * (31 * 1 + 2) + id = 1023 + id; int overflow wraps silently.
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

  public static class ActionMobileNumberSalesCartToDeliveryPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Created only by actionMobileNumberSalesCartToDeliveryPage; a null launcher is turned away
     * here with IllegalArgumentException.
     */
    private ActionMobileNumberSalesCartToDeliveryPage(@NonNull SelectDeliveryOptionLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Returns the same object, not a copy, so any holder of an earlier reference sees the new
     * launcher too.
     */
    @NonNull
    public MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToDeliveryPage setLauncher(@NonNull SelectDeliveryOptionLauncher launcher) {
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
        SelectDeliveryOptionLauncher launcher = (SelectDeliveryOptionLauncher) arguments.get("launcher");
        // Whether putParcelable or putSerializable runs depends only on
        // SelectDeliveryOptionLauncher's declared supertypes.
        if (Parcelable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectDeliveryOptionLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Thrown from getArguments, so a direction whose launcher type is neither Parcelable nor
          // Serializable is built without error and fails only when its arguments are requested.
          throw new UnsupportedOperationException(SelectDeliveryOptionLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mobile_number_sales_cart_to_delivery_page;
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
      MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToDeliveryPage that = (MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToDeliveryPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with equals, so two separately built but equal launchers give equal
      // directions.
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
      // Same 31-based fold as the other directions: launcher hash h gives 961 + 31 * h + action
      // id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Output starts with ActionMobileNumberSalesCartToDeliveryPage(actionId=, then the launcher's
     * toString inside braces.
     */
    @Override
    public String toString() {
      return "ActionMobileNumberSalesCartToDeliveryPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for a SelectSimTypeLauncher with the same argument, Bundle and equality rules as the
   * other directions.
   */
  public static class ActionMobileNumberSalesCartToSelectSimTypePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The only way in besides setLauncher; both refuse null, so getLauncher never returns null.
     */
    private ActionMobileNumberSalesCartToSelectSimTypePage(@NonNull SelectSimTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Overwrites the single "launcher" entry; the map never grows past one key.
     */
    @NonNull
    public MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectSimTypePage setLauncher(@NonNull SelectSimTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    /**
     * The Bundle key is "launcher", the same key the map uses.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectSimTypeLauncher launcher = (SelectSimTypeLauncher) arguments.get("launcher");
        // Parcelable is tried first, so a type implementing both Parcelable and Serializable is
        // stored as a Parcelable.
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
    @IdRes
    public int getActionId() {
      // Fixed resource id for the SIM type action; equals relies on it being the same across
      // instances.
      return R.id.action_mobile_number_sales_cart_to_select_sim_type_page;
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
      // A null or different-class object returns false before any cast, so the cast below cannot
      // fail.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectSimTypePage that = (MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectSimTypePage) object;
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
      // Launcher hash 0 gives 31 * 31 + id = 961 + id, the same as a null launcher would.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Launcher text comes from its toString, so its content depends on SelectSimTypeLauncher.
     */
    @Override
    public String toString() {
      return "ActionMobileNumberSalesCartToSelectSimTypePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for a SelectTariffPageLauncher, built only by
   * actionMobileNumberSalesCartToSelectTariffPage.
   */
  public static class ActionMobileNumberSalesCartToSelectTariffPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMobileNumberSalesCartToSelectTariffPage(@NonNull SelectTariffPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored under "launcher", the key both getArguments and getLauncher read back.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectTariffPage setLauncher(@NonNull SelectTariffPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Put replaces any earlier value under the same key, so the setter never adds a second
      // entry.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Empty Bundle when the key is absent; with the constructor always storing a value, one
      // entry is the normal result.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectTariffPageLauncher launcher = (SelectTariffPageLauncher) arguments.get("launcher");
        // Parcelable test on SelectTariffPageLauncher's declared type picks putParcelable when it
        // holds.
        if (Parcelable.class.isAssignableFrom(SelectTariffPageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectTariffPageLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // The message names the launcher class, so a failure shows which type lacks Parcelable
          // or Serializable.
          throw new UnsupportedOperationException(SelectTariffPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_mobile_number_sales_cart_to_select_tariff_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectTariffPageLauncher getLauncher() {
      // Reads the map directly, so it reflects the latest setLauncher call.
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
      MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectTariffPage that = (MobileNumberSalesCartFragmentDirections.ActionMobileNumberSalesCartToSelectTariffPage) object;
      // Key presence compared first; both sides always hold it, so the check passes for any two
      // built directions.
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
      // Same launcher on two instances gives the same hash, matching the equals contract.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMobileNumberSalesCartToSelectTariffPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for a PdfViewerLauncher under the to_pdf_viewer_page action.
   */
  public static class ToPdfViewerPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Null check throws before anything is stored, leaving no half-built object.
     */
    private ToPdfViewerPage(@NonNull PdfViewerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MobileNumberSalesCartFragmentDirections.ToPdfViewerPage setLauncher(@NonNull PdfViewerLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The new launcher takes part in the next getArguments, equals and hashCode call.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call returns a new Bundle, so callers may change it without touching this direction.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        PdfViewerLauncher launcher = (PdfViewerLauncher) arguments.get("launcher");
        // Parcelable branch chosen from PdfViewerLauncher's declared type; the cast then stores
        // the same object.
        if (Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Fails when arguments are requested if PdfViewerLauncher is neither Parcelable nor
          // Serializable.
          throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Action id read by equals, hashCode and toString alike.
      return R.id.to_pdf_viewer_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PdfViewerLauncher getLauncher() {
      return (PdfViewerLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass, not instanceof, so equality never spans two direction classes.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MobileNumberSalesCartFragmentDirections.ToPdfViewerPage that = (MobileNumberSalesCartFragmentDirections.ToPdfViewerPage) object;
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
      // Launcher hash 1 gives 31 * 32 + id = 992 + id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPdfViewerPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction for a SelectPaymentTypeLauncher, built only by toSelectPaymentTypePage.
   */
  public static class ToSelectPaymentTypePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private constructor with the same null rule as every other direction here.
     */
    private ToSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public MobileNumberSalesCartFragmentDirections.ToSelectPaymentTypePage setLauncher(@NonNull SelectPaymentTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Replaces the launcher; the returned object is this one, ready for another call.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds the Bundle from the map each time rather than caching it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        SelectPaymentTypeLauncher launcher = (SelectPaymentTypeLauncher) arguments.get("launcher");
        // Declared-type test: every instance of this class goes down the same branch.
        if (Parcelable.class.isAssignableFrom(SelectPaymentTypeLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectPaymentTypeLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Unsupported launcher types fail here with the class name in the message.
          throw new UnsupportedOperationException(SelectPaymentTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_select_payment_type_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectPaymentTypeLauncher getLauncher() {
      // Unchecked cast of the stored value; the typed setter keeps it a SelectPaymentTypeLauncher.
      return (SelectPaymentTypeLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MobileNumberSalesCartFragmentDirections.ToSelectPaymentTypePage that = (MobileNumberSalesCartFragmentDirections.ToSelectPaymentTypePage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe launcher comparison; with both non-null it reduces to the launcher's equals.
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
      // Launcher hash 3 gives 31 * 34 + id = 1054 + id; large hashes wrap within int.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints ToSelectPaymentTypePage(actionId=<id>){launcher=<launcher text>}.
      return "ToSelectPaymentTypePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
