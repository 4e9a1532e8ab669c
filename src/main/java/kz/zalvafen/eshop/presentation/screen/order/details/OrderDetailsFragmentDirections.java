/*
 * Builds the navigation requests that move from one screen to its possible next destinations, as
 * values for the AndroidX Navigation library. Eight static factories wrap a launcher object in a
 * nested NavDirections class, and four more hand the work to EshopMainNavGraphDirections. A caller
 * picks a factory, may swap the launcher with setLauncher, and passes the result to
 * NavController.navigate, which reads getActionId and getArguments. Each nested instance keeps its
 * launcher in its own map under the key "launcher", and the destination reads it from the Bundle
 * under that same key. No static state is shared between requests.
 */
package kz.zalvafen.eshop.presentation.screen.order.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.content.api.presentation.screen.pdf.PdfViewerLauncher;
import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher;
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher;
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeLauncher;
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher;

/**
 * Holds only static factories and nested value types, so callers never need an instance of the
 * outer class.
 */
public class OrderDetailsFragmentDirections {
  /**
   * The private constructor blocks instantiation, because every member that is used is static or a
   * static nested class.
   */
  private OrderDetailsFragmentDirections() {
  }

  /**
   * A null launcher fails here with IllegalArgumentException from the nested constructor, not
   * later during navigation.
   */
  @NonNull
  public static ToWebViewPage toWebViewPage(@NonNull InfoWebViewLauncher launcher) {
    return new ToWebViewPage(launcher);
  }

  /**
   * Works like toWebViewPage, but the launcher is a PdfViewerLauncher and the result carries the
   * PDF viewer action id.
   */
  @NonNull
  public static OrderDetailsFragmentDirections.ToPdfViewerPage toPdfViewerPage(
      @NonNull PdfViewerLauncher launcher) {
    return new ToPdfViewerPage(launcher);
  }

  /**
   * The returned object is mutable through setLauncher, so reusing one instance across calls
   * carries over whatever launcher was set last.
   */
  @NonNull
  public static OrderDetailsFragmentDirections.ToPaymentProcessPage toPaymentProcessPage(
      @NonNull PaymentProcessLauncher launcher) {
    return new ToPaymentProcessPage(launcher);
  }

  /**
   * Pairs a SelectPaymentTypeLauncher with its own action id; the launcher type alone does not
   * decide the action, the chosen factory does.
   */
  @NonNull
  public static OrderDetailsFragmentDirections.ToSelectPaymentTypePage toSelectPaymentTypePage(
      @NonNull SelectPaymentTypeLauncher launcher) {
    return new ToSelectPaymentTypePage(launcher);
  }

  /**
   * This factory, toScoringPaymentPage and toScoringStatusPage all accept a ScoringLauncher, so
   * passing the same launcher to each yields three requests with different action ids that never
   * compare equal.
   */
  @NonNull
  public static OrderDetailsFragmentDirections.ToScoringInitPage toScoringInitPage(
      @NonNull ScoringLauncher launcher) {
    return new ToScoringInitPage(launcher);
  }

  @NonNull
  public static OrderDetailsFragmentDirections.ToScoringPaymentPage toScoringPaymentPage(
      @NonNull ScoringLauncher launcher) {
    return new ToScoringPaymentPage(launcher);
  }

  /**
   * Takes a DeviceEsignLauncher rather than a ScoringLauncher, so a scoring launcher cannot be
   * passed here by mistake.
   */
  @NonNull
  public static OrderDetailsFragmentDirections.ToScoringSigningPage toScoringSigningPage(
      @NonNull DeviceEsignLauncher launcher) {
    return new ToScoringSigningPage(launcher);
  }

  @NonNull
  public static OrderDetailsFragmentDirections.ToScoringStatusPage toScoringStatusPage(
      @NonNull ScoringLauncher launcher) {
    return new ToScoringStatusPage(launcher);
  }

  /**
   * This factory and the next two take no arguments and return whatever
   * EshopMainNavGraphDirections builds, so their action ids and arguments are defined there.
   */
  @NonNull
  public static NavDirections toEshopChangeEsim() {
    return EshopMainNavGraphDirections.toEshopChangeEsim();
  }

  @NonNull
  public static NavDirections toEshopNumbers() {
    return EshopMainNavGraphDirections.toEshopNumbers();
  }

  @NonNull
  public static NavDirections toProductCatalogueNavGraph() {
    return EshopMainNavGraphDirections.toProductCatalogueNavGraph();
  }

  /**
   * Returns EshopMainNavGraphDirections' own nested type instead of plain NavDirections, so
   * callers keep access to that type's launcher accessors.
   */
  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  /**
   * Pairs one launcher with a fixed action id and compares by value, so two requests built from
   * equal launchers are equal and hash alike.
   */
  public static class ToWebViewPage implements NavDirections {
    /**
     * A raw map keyed by argument name. The constructor always writes "launcher" and nothing
     * removes it, so the key is present for the whole life of the instance. The map belongs to
     * this instance alone.
     */
    private final HashMap arguments = new HashMap();

    private ToWebViewPage(@NonNull InfoWebViewLauncher launcher) {
      // @NonNull is only a compile-time hint. This runtime check turns a null into an immediate
      // IllegalArgumentException with a named argument.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher and returns this for chaining, under the same null rule as the
     * constructor.
     */
    @NonNull
    public OrderDetailsFragmentDirections.ToWebViewPage setLauncher(@NonNull InfoWebViewLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // put overwrites the earlier value, so only the most recent launcher survives.
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a later setLauncher does not change a Bundle that
      // was already returned.
      Bundle __result = new Bundle();
      // In the code shown this is always true, but the guard means a missing key gives an empty
      // Bundle rather than an exception.
      if (arguments.containsKey("launcher")) {
        InfoWebViewLauncher launcher = (InfoWebViewLauncher) arguments.get("launcher");
        // The choice rests on the declared class InfoWebViewLauncher, not on the runtime class of
        // the stored object. If the declared type is Parcelable, that path wins even when it is
        // also Serializable. A null value is written as a null Parcelable entry.
        if (Parcelable.class.isAssignableFrom(InfoWebViewLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(InfoWebViewLauncher.class)) {
          // Reached only when the declared type is not Parcelable and the value is non-null. The
          // object is then stored through Java serialization under the same key.
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // If the declared type is neither Parcelable nor Serializable, the failure appears when
          // navigation asks for the arguments, not when the request is constructed.
          throw new UnsupportedOperationException(InfoWebViewLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action resource id the navigation graph uses to find the destination. It is fixed for
      // this class, whatever the launcher.
      return R.id.to_web_view_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InfoWebViewLauncher getLauncher() {
      // Returns the stored object itself through an unchecked cast. It is non-null because both
      // writers reject null.
      return (InfoWebViewLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // An exact class match is required, so this type never equals another direction class, even
      // one holding the same launcher.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderDetailsFragmentDirections.ToWebViewPage that = (OrderDetailsFragmentDirections.ToWebViewPage) object;
      // Checks presence before value, so an absent key and a stored null are not treated as the
      // same state.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-safe comparison that defers to the launcher's own equals. Launchers that do not
      // override equals compare by identity.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Both sides are the same class at this point and the id is constant per class, so this
      // check passes whenever it is reached.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals, so equal requests hash alike. Example: a launcher hash of
      // 5 gives 31*1+5 = 36, then 31*36 + actionId = 1116 + actionId. Overflow just wraps around,
      // as int arithmetic does.
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the launcher's own toString, which is handy for logging navigation
      // calls.
      return "ToWebViewPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same structure as ToWebViewPage, but holds a PdfViewerLauncher and reports
   * R.id.to_pdf_viewer_page.
   */
  public static class ToPdfViewerPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPdfViewerPage(@NonNull PdfViewerLauncher launcher) {
      // Rejects null at construction, so getLauncher on an instance never returns null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentDirections.ToPdfViewerPage setLauncher(@NonNull PdfViewerLauncher launcher) {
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
        PdfViewerLauncher launcher = (PdfViewerLauncher) arguments.get("launcher");
        // The PdfViewerLauncher class decides how it is stored in the Bundle: Parcelable first,
        // then Serializable, otherwise an exception at navigation time.
        if (Parcelable.class.isAssignableFrom(PdfViewerLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PdfViewerLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // The message is built from the fully qualified class name, so the log shows exactly
          // which launcher type cannot be put into a Bundle.
          throw new UnsupportedOperationException(PdfViewerLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The only thing that distinguishes this request from the other launcher-carrying ones that
      // navigation sees, apart from the argument value.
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
      // getClass equality rather than instanceof keeps equals symmetric across the sibling
      // direction classes.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderDetailsFragmentDirections.ToPdfViewerPage that = (OrderDetailsFragmentDirections.ToPdfViewerPage) object;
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
      // Two PDF requests with launchers of equal hash still get the same result, because the
      // action id term is the same constant.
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
   * Carries a PaymentProcessLauncher to the destination reached by R.id.to_payment_process_page.
   */
  public static class ToPaymentProcessPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToPaymentProcessPage(@NonNull PaymentProcessLauncher launcher) {
      // Construction and setLauncher apply the same null rule, so the map never holds a null
      // launcher for this type.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentDirections.ToPaymentProcessPage setLauncher(@NonNull PaymentProcessLauncher launcher) {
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
        // Only if PaymentProcessLauncher is declared Parcelable does it go through putParcelable,
        // so the receiver must read it back with the matching Bundle getter.
        if (Parcelable.class.isAssignableFrom(PaymentProcessLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(PaymentProcessLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          // Thrown from getArguments, so a misdeclared launcher type surfaces only when the
          // request is actually used.
          throw new UnsupportedOperationException(PaymentProcessLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed per class, so changing the launcher never changes where navigation goes.
      return R.id.to_payment_process_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      OrderDetailsFragmentDirections.ToPaymentProcessPage that = (OrderDetailsFragmentDirections.ToPaymentProcessPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Requests with different launcher instances are equal only if PaymentProcessLauncher.equals
      // says so.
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
      // Example with a launcher hash of 0: 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToPaymentProcessPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Carries a SelectPaymentTypeLauncher to the destination reached by
   * R.id.to_select_payment_type_page.
   */
  public static class ToSelectPaymentTypePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToSelectPaymentTypePage(@NonNull SelectPaymentTypeLauncher launcher) {
      // Fails fast on null, because a null launcher would otherwise reach the Bundle as a null
      // Parcelable entry.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentDirections.ToSelectPaymentTypePage setLauncher(@NonNull SelectPaymentTypeLauncher launcher) {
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
        // Each Bundle holds exactly one entry, "launcher", written by whichever put method matches
        // the declared type.
        if (Parcelable.class.isAssignableFrom(SelectPaymentTypeLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(SelectPaymentTypeLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(SelectPaymentTypeLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id comes from the generated R class of this module, and its numeric value is
      // not fixed in source.
      return R.id.to_select_payment_type_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      // The cast is safe here because the class comparison just before it ruled out every other
      // type.
      OrderDetailsFragmentDirections.ToSelectPaymentTypePage that = (OrderDetailsFragmentDirections.ToSelectPaymentTypePage) object;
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
      // The launcher term comes first and the action id second, so swapping their order would
      // change every hash value.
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
   * Holds a ScoringLauncher for the action R.id.toScoringInitPage. Its siblings
   * ToScoringPaymentPage and ToScoringStatusPage hold the same launcher type with other actions.
   */
  public static class ToScoringInitPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToScoringInitPage(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentDirections.ToScoringInitPage setLauncher(@NonNull ScoringLauncher launcher) {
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
        ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
        // Since three classes store ScoringLauncher the same way, the receiving screens all read
        // one key and one encoding for it.
        if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This action id is what separates this class from its two ScoringLauncher siblings when
      // navigation runs.
      return R.id.toScoringInitPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScoringLauncher getLauncher() {
      return (ScoringLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Because of this class check, a ToScoringInitPage and a ToScoringPaymentPage built from the
      // same launcher are never equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderDetailsFragmentDirections.ToScoringInitPage that = (OrderDetailsFragmentDirections.ToScoringInitPage) object;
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
      return "ToScoringInitPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same launcher type as ToScoringInitPage, but it navigates through R.id.toScoringPaymentPage.
   */
  public static class ToScoringPaymentPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToScoringPaymentPage(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentDirections.ToScoringPaymentPage setLauncher(@NonNull ScoringLauncher launcher) {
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
        ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
        // Encoding depends only on the declared ScoringLauncher type, so it matches the encoding
        // used by the other scoring requests.
        if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The resource id that sends this request to the scoring payment destination.
      return R.id.toScoringPaymentPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScoringLauncher getLauncher() {
      return (ScoringLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // The exact-class rule here is what keeps this request distinct in sets and maps from the
      // scoring status and init requests.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderDetailsFragmentDirections.ToScoringPaymentPage that = (OrderDetailsFragmentDirections.ToScoringPaymentPage) object;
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
      return "ToScoringPaymentPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Carries a DeviceEsignLauncher to the destination reached by R.id.toScoringSigningPage.
   */
  public static class ToScoringSigningPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToScoringSigningPage(@NonNull DeviceEsignLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentDirections.ToScoringSigningPage setLauncher(@NonNull DeviceEsignLauncher launcher) {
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
        DeviceEsignLauncher launcher = (DeviceEsignLauncher) arguments.get("launcher");
        // The Parcelable or Serializable choice depends on how DeviceEsignLauncher is declared,
        // separately from the ScoringLauncher-based requests.
        if (Parcelable.class.isAssignableFrom(DeviceEsignLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DeviceEsignLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(DeviceEsignLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This action id pairs with a DeviceEsignLauncher argument, so the receiving screen must
      // expect that type under "launcher".
      return R.id.toScoringSigningPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeviceEsignLauncher getLauncher() {
      return (DeviceEsignLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderDetailsFragmentDirections.ToScoringSigningPage that = (OrderDetailsFragmentDirections.ToScoringSigningPage) object;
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
      return "ToScoringSigningPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Carries a ScoringLauncher for the action R.id.toScoringStatusPage, the last of the three
   * scoring requests that share that launcher type.
   */
  public static class ToScoringStatusPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToScoringStatusPage(@NonNull ScoringLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public OrderDetailsFragmentDirections.ToScoringStatusPage setLauncher(@NonNull ScoringLauncher launcher) {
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
        ScoringLauncher launcher = (ScoringLauncher) arguments.get("launcher");
        // A null value can only reach this branch if the map were written without the setter's
        // null check, which nothing shown does.
        if (Parcelable.class.isAssignableFrom(ScoringLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ScoringLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ScoringLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This resource id routes the request to the scoring status destination.
      return R.id.toScoringStatusPage;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ScoringLauncher getLauncher() {
      return (ScoringLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Both the null case and a different class end the comparison here, before the launcher is
      // ever cast or compared.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OrderDetailsFragmentDirections.ToScoringStatusPage that = (OrderDetailsFragmentDirections.ToScoringStatusPage) object;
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
      // Built from getLauncher, so a launcher whose hashCode changes after it is stored changes
      // this request's hash too.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The class name prefix makes it easy to tell this request apart from the other two
      // ScoringLauncher requests in logs.
      return "ToScoringStatusPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
