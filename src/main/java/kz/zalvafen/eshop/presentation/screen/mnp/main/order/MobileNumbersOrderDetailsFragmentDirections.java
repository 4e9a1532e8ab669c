/*
 * Provides the outgoing navigation actions of the order-details screen, each pairing a fixed
 * action id with one typed launcher argument. Each static factory builds one of six nested
 * NavDirections classes, which checks the launcher for null and stores it under the key "launcher"
 * in a private map. On getArguments each writes that launcher into a new Bundle as Parcelable or
 * Serializable, chosen by the declared launcher type. equals and hashCode combine the launcher
 * with the action id, and toMnpMainNavGraph hands the call to the graph-level directions instead
 * of building its own object.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.EshopMobileNumbersNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher;
import kz.zalvafen.esign.api.presentation.screen.init.EsignInitLauncher;
import kz.zalvafen.mobile.number.api.presentation.screen.document.DocumentVerificationLauncher;
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher;
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher;

public class MobileNumbersOrderDetailsFragmentDirections {
  /**
   * Private so the class is used only through its static factory methods.
   */
  private MobileNumbersOrderDetailsFragmentDirections() {
  }

  /**
   * Returns a new mutable action object on each call; a null launcher is rejected in the
   * constructor with IllegalArgumentException.
   */
  @NonNull
  public static ToEsimSetupPage toEsimSetupPage(@NonNull EsimSetUpPageLauncher launcher) {
    return new ToEsimSetupPage(launcher);
  }

  @NonNull
  public static ToSelectPaymentTypePage toSelectPaymentTypePage(
      @NonNull SelectPaymentTypeLauncher launcher) {
    return new ToSelectPaymentTypePage(launcher);
  }

  @NonNull
  public static ToDocumentVerification toDocumentVerification(
      @NonNull DocumentVerificationLauncher launcher) {
    return new ToDocumentVerification(launcher);
  }

  @NonNull
  public static ActionMnpOrderDetailsPageToPaymentPage actionMnpOrderDetailsPageToPaymentPage(
      @NonNull PaymentProcessLauncher launcher) {
    return new ActionMnpOrderDetailsPageToPaymentPage(launcher);
  }

  @NonNull
  public static ToWebViewPage toWebViewPage(@NonNull InfoWebViewLauncher launcher) {
    return new ToWebViewPage(launcher);
  }

  @NonNull
  public static ToEsignInitScreen toEsignInitScreen(@NonNull EsignInitLauncher launcher) {
    return new ToEsignInitScreen(launcher);
  }

  @NonNull
  public static NavDirections toMnpMainNavGraph() {
    // The action id and arguments for this route come from the graph-level directions, not from
    // this class.
    return EshopMobileNumbersNavGraphDirections.toMnpMainNavGraph();
  }

  /**
   * Action to the eSIM setup page; the launcher set at construction or by setLauncher is what
   * getArguments later writes into the Bundle.
   */
  public static class ToEsimSetupPage implements NavDirections {
    /**
     * Holds only the "launcher" entry; the constructor and setLauncher both reject null before
     * writing, so the entry is non-null once the object exists.
     */
    private final HashMap arguments = new HashMap();

    private ToEsimSetupPage(@NonNull EsimSetUpPageLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this for chaining; since equals and hashCode read
     * the map, changing it while the object is a key in a hash-based collection breaks lookups.
     */
    @NonNull
    public ToEsimSetupPage setLauncher(@NonNull EsimSetUpPageLauncher launcher) {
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
      // A new Bundle is built on every call, so it reflects the latest setLauncher and bundles
      // returned earlier keep their old entry.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        EsimSetUpPageLauncher launcher = (EsimSetUpPageLauncher) arguments.get("launcher");
        // The test is on the declared launcher class, so the same branch is taken every time;
        // Parcelable wins when the type implements both interfaces.
        if (Parcelable.class.isAssignableFrom(EsimSetUpPageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsimSetUpPageLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Only reached if the launcher type is neither Parcelable nor Serializable; the failure
          // then happens when arguments are requested, not when the action is created.
          throw new UnsupportedOperationException(EsimSetUpPageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
        return __result;
      }

    @Override
    public int getActionId() {
      // Fixed id the navigation controller uses to look up this action in the graph; equals and
      // hashCode also use it.
      return R.id.to_esim_setup_page;
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public EsimSetUpPageLauncher getLauncher() {
      return (EsimSetUpPageLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEsimSetupPage that = (ToEsimSetupPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // getClass was already compared and each class returns one constant id, so within one class
      // this check only repeats that match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // With launcher hash h and action id a the result is 31 * (31 * 1 + h) + a, i.e. 961 + 31h +
      // a with int overflow wrapping; a null launcher contributes 0.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric action id rather than its resource name, followed by the launcher's own
      // toString.
      return "ToEsimSetupPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the payment-type selection page; it stores and serializes its launcher the same way
   * as ToEsimSetupPage, and only the launcher type and action id differ.
   */
  public static class ToSelectPaymentTypePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Mutates and returns this object rather than a copy, so a value returned by
     * toSelectPaymentTypePage can be adjusted before navigating.
     */
    @NonNull
    public ToSelectPaymentTypePage setLauncher(@NonNull SelectPaymentTypeLauncher launcher) {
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
        SelectPaymentTypeLauncher launcher = (SelectPaymentTypeLauncher) arguments.get("launcher");
        // If SelectPaymentTypeLauncher is Serializable but not Parcelable, the next branch stores
        // it with putSerializable; neither interface means getArguments throws.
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
      // Changing the action id in the navigation graph resource changes this value and also the
      // hashCode of every instance.
      return R.id.to_select_payment_type_page;
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public SelectPaymentTypeLauncher getLauncher() {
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
      ToSelectPaymentTypePage that = (ToSelectPaymentTypePage) object;
      // An object whose map lacks the key is never equal to one that has it, even if both
      // launchers read as null.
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
      // Launcher hash first, then action id, the same order and multiplier as in the other
      // directions classes.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectPaymentTypePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to document verification; its launcher is required and checked for null both at
   * construction and in setLauncher.
   */
  public static class ToDocumentVerification implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToDocumentVerification(@NonNull DocumentVerificationLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToDocumentVerification setLauncher(@NonNull DocumentVerificationLauncher launcher) {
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
        DocumentVerificationLauncher launcher = (DocumentVerificationLauncher) arguments.get("launcher");
        // Type choice for the Bundle entry: Parcelable if DocumentVerificationLauncher implements
        // it, otherwise Serializable, otherwise an UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DocumentVerificationLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DocumentVerificationLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DocumentVerificationLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
        return __result;
      }

    @Override
    public int getActionId() {
      // Action id for the document verification route in the navigation graph.
      return R.id.to_document_verification;
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public DocumentVerificationLauncher getLauncher() {
      return (DocumentVerificationLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDocumentVerification that = (ToDocumentVerification) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Compared last, after the launcher, so a launcher mismatch returns false before the id is
      // read.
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
      return "ToDocumentVerification(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the payment process page; its factory method and action id are named after both the
   * source and target pages.
   */
  public static class ActionMnpOrderDetailsPageToPaymentPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMnpOrderDetailsPageToPaymentPage(@NonNull PaymentProcessLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Same null rule as the constructor: passing null throws IllegalArgumentException and leaves
     * the stored launcher unchanged.
     */
    @NonNull
    public ActionMnpOrderDetailsPageToPaymentPage setLauncher(
        @NonNull PaymentProcessLauncher launcher) {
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
        PaymentProcessLauncher launcher = (PaymentProcessLauncher) arguments.get("launcher");
        // The PaymentProcessLauncher reaches the payment page only through this Bundle entry under
        // "launcher", so the receiving side must read the same key and form.
        if (Parcelable.class.isAssignableFrom(PaymentProcessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentProcessLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(PaymentProcessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
        return __result;
      }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph.
      return R.id.action_mnp_order_details_page_to_payment_page;
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public PaymentProcessLauncher getLauncher() {
      return (PaymentProcessLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMnpOrderDetailsPageToPaymentPage that = (ActionMnpOrderDetailsPageToPaymentPage) object;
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
      // Equal launchers and the same constant id give equal hashes, matching equals.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMnpOrderDetailsPageToPaymentPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the informational web view page, carrying an InfoWebViewLauncher under the key
   * "launcher".
   */
  public static class ToWebViewPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWebViewPage(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Returns this for chaining; the change shows up in the next getArguments call.
     */
    @NonNull
    public ToWebViewPage setLauncher(@NonNull InfoWebViewLauncher launcher) {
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
        InfoWebViewLauncher launcher = (InfoWebViewLauncher) arguments.get("launcher");
        // Parcelable is tried first, then Serializable; a type with neither interface makes this
        // method throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(InfoWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(InfoWebViewLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(InfoWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
        return __result;
      }

    @Override
    public int getActionId() {
      // Action id for the web view route in the navigation graph.
      return R.id.to_web_view_page;
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public InfoWebViewLauncher getLauncher() {
      return (InfoWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWebViewPage that = (ToWebViewPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared with their own equals, so equality here is only as strict as
      // InfoWebViewLauncher.equals.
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
      return "ToWebViewPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Action to the e-signature start screen, carrying an EsignInitLauncher under the key
   * "launcher".
   */
  public static class ToEsignInitScreen implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToEsignInitScreen(@NonNull EsignInitLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Rejects null like the constructor, so getLauncher on this object never returns null.
     */
    @NonNull
    public ToEsignInitScreen setLauncher(@NonNull EsignInitLauncher launcher) {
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
        EsignInitLauncher launcher = (EsignInitLauncher) arguments.get("launcher");
        // Chooses putParcelable or putSerializable from the declared EsignInitLauncher type, with
        // Parcelable taking priority.
        if (Parcelable.class.isAssignableFrom(EsignInitLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(EsignInitLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(EsignInitLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
        return __result;
      }

    @Override
    public int getActionId() {
      // This resource id is named toEsignInitScreen in camel case, unlike the snake-case ids of
      // the other actions here, so the graph must use that exact name.
      return R.id.toEsignInitScreen;
    }


    @NonNull
    @SuppressWarnings("unchecked")
    public EsignInitLauncher getLauncher() {
      return (EsignInitLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEsignInitScreen that = (ToEsignInitScreen) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison: two null launchers count as equal, and a null against a non-null
      // launcher does not.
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
      // Adds the action id after the launcher hash, as in the other directions classes, so equal
      // objects hash alike.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEsignInitScreen(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
