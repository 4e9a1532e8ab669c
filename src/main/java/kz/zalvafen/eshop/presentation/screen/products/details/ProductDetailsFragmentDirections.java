/*
 * Builds the navigation directions that lead away from the product details screen. Each direction
 * pairs a fixed action resource id with one launcher argument. The static factories either create
 * one of the nested direction classes or forward to EshopMainNavGraphDirections for actions
 * defined on the enclosing graph. A nested class keeps its launcher in a private map until
 * getArguments copies it into a fresh Bundle. It rejects a null launcher in its constructor and in
 * setLauncher, so the map always holds a non-null value under the key "launcher". Equality and
 * hashing use that launcher and the action id.
 */
package kz.zalvafen.eshop.presentation.screen.products.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher;
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher;
import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher;
import kz.zalvafen.eshop.presentation.screen.faq.FaqLauncher;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;
import kz.zalvafen.eshop.presentation.screen.products.characteristics.ProductCharacteristicsLauncher;
import kz.zalvafen.eshop.presentation.screen.products.checkout.ProductCheckoutLauncher;
import kz.zalvafen.eshop.presentation.screen.products.image.ProductImageLauncher;
import kz.zalvafen.eshop.presentation.screen.terms.and.conditions.TermsAndConditionsLauncher;
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher;

/**
 * Holds no state of its own; callers use only the static factories and the nested direction types.
 */
public class ProductDetailsFragmentDirections {
  /**
   * Private so the holder is never instantiated; every entry point is static.
   */
  private ProductDetailsFragmentDirections() {
  }

  /**
   * Wraps the terms launcher for the delivery terms action; a null launcher fails at once in the
   * constructor with IllegalArgumentException, not later while navigating.
   */
  @NonNull
  public static ToDeliveryTermsDialog toDeliveryTermsDialog(@NonNull
      TermsAndConditionsLauncher launcher) {
    return new ToDeliveryTermsDialog(launcher);
  }

  /**
   * Takes the same launcher type as toDeliveryTermsDialog but yields a different class and action
   * id, so the two directions never compare equal even when built from one launcher.
   */
  @NonNull
  public static ToRentTermsDialog toRentTermsDialog(@NonNull TermsAndConditionsLauncher launcher) {
    return new ToRentTermsDialog(launcher);
  }

  /**
   * The cart launcher becomes the only argument of the returned direction.
   */
  @NonNull
  public static ToCartPage toCartPage(@NonNull DeviceCartLauncher launcher) {
    return new ToCartPage(launcher);
  }

  /**
   * The checkout launcher is checked for null in the ToCheckoutPage constructor before being
   * stored.
   */
  @NonNull
  public static ToCheckoutPage toCheckoutPage(@NonNull ProductCheckoutLauncher launcher) {
    return new ToCheckoutPage(launcher);
  }

  /**
   * Returns a direction whose Bundle carries the characteristics launcher under the key
   * "launcher".
   */
  @NonNull
  public static ToProductCharacteristicsDestination toProductCharacteristicsDestination(
      @NonNull ProductCharacteristicsLauncher launcher) {
    return new ToProductCharacteristicsDestination(launcher);
  }

  /**
   * TariffDetailsLauncher comes from the tariff module, but it is packed into the Bundle the same
   * way as the eshop launchers.
   */
  @NonNull
  public static ToTariffDetailsPage toTariffDetailsPage(@NonNull TariffDetailsLauncher launcher) {
    return new ToTariffDetailsPage(launcher);
  }

  /**
   * The factory name follows the action id action_product_details_page_to_faq_page.
   */
  @NonNull
  public static ActionProductDetailsPageToFaqPage actionProductDetailsPageToFaqPage(
      @NonNull FaqLauncher launcher) {
    return new ActionProductDetailsPageToFaqPage(launcher);
  }

  /**
   * Wraps the image launcher; the object can still be changed through setLauncher before it is
   * handed to navigation.
   */
  @NonNull
  public static ToProductImagePage toProductImagePage(@NonNull ProductImageLauncher launcher) {
    return new ToProductImagePage(launcher);
  }

  /**
   * Directs to the browser destination with a BrowserLauncher from the browser module.
   */
  @NonNull
  public static ToBrowser toBrowser(@NonNull BrowserLauncher launcher) {
    return new ToBrowser(launcher);
  }

  /**
   * Wraps a BottomSheetLauncher from the common bottom sheet module.
   */
  @NonNull
  public static ToBottomSheet toBottomSheet(@NonNull BottomSheetLauncher launcher) {
    return new ToBottomSheet(launcher);
  }

  /**
   * Forwards to the graph-level action and returns whatever EshopMainNavGraphDirections builds;
   * this method adds no arguments.
   */
  @NonNull
  public static NavDirections toEshopChangeEsim() {
    return EshopMainNavGraphDirections.toEshopChangeEsim();
  }

  /**
   * Also forwarded to the graph directions, with no launcher passed.
   */
  @NonNull
  public static NavDirections toEshopNumbers() {
    return EshopMainNavGraphDirections.toEshopNumbers();
  }

  /**
   * Unlike the other forwarded actions this one takes a launcher and returns the graph's own
   * nested type, so any checking of the launcher happens in EshopMainNavGraphDirections.
   */
  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  /**
   * Forwarded graph-level action with no arguments from this screen.
   */
  @NonNull
  public static NavDirections toProductCatalogueNavGraph() {
    return EshopMainNavGraphDirections.toProductCatalogueNavGraph();
  }

  /**
   * Direction to the delivery terms dialog carrying one TermsAndConditionsLauncher;
   * NavController.navigate reads its getActionId and getArguments.
   */
  public static class ToDeliveryTermsDialog implements NavDirections {
    /**
     * Raw map from argument name to value. Once the constructor returns it holds exactly one entry
     * keyed "launcher", and getArguments, getLauncher, equals and hashCode all read from it.
     */
    private final HashMap arguments = new HashMap();

    private ToDeliveryTermsDialog(@NonNull TermsAndConditionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The key matches the one getArguments writes into the Bundle, so the destination must read
      // its argument as "launcher".
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher in place and returns this for chaining. A null is rejected
     * before the put, so the previous value stays in the map.
     */
    @NonNull
    public ToDeliveryTermsDialog setLauncher(@NonNull TermsAndConditionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a later setLauncher does not alter a Bundle
      // already returned.
      Bundle __result = new Bundle();
      // Always true after construction; the check still guards the read.
      if (arguments.containsKey("launcher")) {
        TermsAndConditionsLauncher launcher = (TermsAndConditionsLauncher) arguments.get("launcher");
        // The choice depends on the declared TermsAndConditionsLauncher type, not on the runtime
        // object. A Parcelable type is stored with putParcelable, and a null value would take this
        // branch too.
        if (Parcelable.class.isAssignableFrom(TermsAndConditionsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TermsAndConditionsLauncher.class)) {
          // Taken only when the launcher type is Serializable but not Parcelable; the cast cannot
          // fail because the type check above already holds.
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown only when the launcher type is neither Parcelable nor Serializable. The failure
          // then surfaces when navigation asks for the arguments, not when the direction is
          // created.
          throw new UnsupportedOperationException(TermsAndConditionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController uses this resource id to resolve the target, and equals and hashCode include
      // it.
      return R.id.to_delivery_terms_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TermsAndConditionsLauncher getLauncher() {
      // Returns the same reference that is held in the map, so the caller and this direction share
      // one launcher object.
      return (TermsAndConditionsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      // Identity short-cut; the later checks would also accept it.
      if (this == object) {
          return true;
      }
      // Uses an exact class match rather than instanceof, so a ToRentTermsDialog with the same
      // launcher never equals this direction.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToDeliveryTermsDialog that = (ToDeliveryTermsDialog) object;
      // Key presence is compared before the values, so a missing key and a stored null are told
      // apart, since HashMap.get returns null for both.
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-tolerant comparison: two null launchers match; otherwise the launcher's own equals
      // decides.
      if (getLauncher() != null ? !getLauncher().equals(that.getLauncher()) : that.getLauncher() != null) {
        return false;
      }
      // Directions of the same class share one action id, so this check only adds a guard.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the launcher hash and action id with the usual 31 multiplier. For example,
      // launcher hash 7 and action id 100 give 31*1+7 = 38, then 31*38+100 = 1278. Large resource
      // ids may make the product wrap around as int arithmetic.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as ToDeliveryTermsDialog(actionId=123){launcher=X}, where X is the
      // launcher's own toString.
      return "ToDeliveryTermsDialog(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Same shape and launcher type as ToDeliveryTermsDialog. Only the class and the action id
   * differ, and they tell the two terms dialogs apart in navigation and in equals.
   */
  public static class ToRentTermsDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToRentTermsDialog(@NonNull TermsAndConditionsLauncher launcher) {
      // Rejects null at runtime, whatever the @NonNull annotation suggests.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // Stored under "launcher", the key that getArguments copies into the Bundle.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToRentTermsDialog setLauncher(@NonNull TermsAndConditionsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Each call returns a new Bundle built from the current map contents.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        TermsAndConditionsLauncher launcher = (TermsAndConditionsLauncher) arguments.get("launcher");
        // Both terms directions pack the launcher the same way because they share the declared
        // TermsAndConditionsLauncher type.
        if (Parcelable.class.isAssignableFrom(TermsAndConditionsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TermsAndConditionsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown when getArguments is called, not at construction, if the launcher type supports
          // neither serialization route.
          throw new UnsupportedOperationException(TermsAndConditionsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id for the rent terms dialog; this value and the class are all that separate this
      // direction from ToDeliveryTermsDialog.
      return R.id.to_rent_terms_dialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TermsAndConditionsLauncher getLauncher() {
      return (TermsAndConditionsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The cast cannot fail because getClass matched on the line above.
      ToRentTermsDialog that = (ToRentTermsDialog) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Delegates to the launcher's equals, so two distinct launchers that compare equal make
      // equal directions.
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
      // Uses the same inputs as equals, so equal directions always give equal hashes.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToRentTermsDialog(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the cart page carrying one DeviceCartLauncher in its argument map.
   */
  public static class ToCartPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCartPage(@NonNull DeviceCartLauncher launcher) {
      // The null check at construction keeps getLauncher from returning null despite its @NonNull
      // mark.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Lets a caller swap the cart launcher on an existing direction before navigating.
     */
    @NonNull
    public ToCartPage setLauncher(@NonNull DeviceCartLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Each call builds a new Bundle from the map; nothing is cached between calls.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        DeviceCartLauncher launcher = (DeviceCartLauncher) arguments.get("launcher");
        // Serialization is picked from DeviceCartLauncher's declared interfaces; Parcelable is
        // preferred when the type implements both.
        if (Parcelable.class.isAssignableFrom(DeviceCartLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DeviceCartLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only for a DeviceCartLauncher type with neither interface, when the arguments
          // are read.
          throw new UnsupportedOperationException(DeviceCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the cart action.
      return R.id.to_cart_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeviceCartLauncher getLauncher() {
      return (DeviceCartLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCartPage that = (ToCartPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Launchers are compared by their own equals, and two nulls count as equal.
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
      // Launcher hash first, then action id, each step multiplied by 31.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCartPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the checkout page carrying a ProductCheckoutLauncher.
   */
  public static class ToCheckoutPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCheckoutPage(@NonNull ProductCheckoutLauncher launcher) {
      // Fails fast with IllegalArgumentException so that a null never reaches the Bundle.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Chainable setter; a null argument throws and leaves the earlier launcher in place.
     */
    @NonNull
    public ToCheckoutPage setLauncher(@NonNull ProductCheckoutLauncher launcher) {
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
        ProductCheckoutLauncher launcher = (ProductCheckoutLauncher) arguments.get("launcher");
        // The Parcelable test is made on ProductCheckoutLauncher as a type, so every instance
        // takes the same branch.
        if (Parcelable.class.isAssignableFrom(ProductCheckoutLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductCheckoutLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // The message names the launcher class, so the failing argument type can be found from
          // the exception alone.
          throw new UnsupportedOperationException(ProductCheckoutLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Checkout action id; it is also part of equality and the hash.
      return R.id.to_checkout_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductCheckoutLauncher getLauncher() {
      return (ProductCheckoutLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The class check above guarantees this cast succeeds.
      ToCheckoutPage that = (ToCheckoutPage) object;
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
      // Same 31-based combination as the other directions; a null launcher would count as 0.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCheckoutPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the product characteristics destination carrying a
   * ProductCharacteristicsLauncher.
   */
  public static class ToProductCharacteristicsDestination implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProductCharacteristicsDestination(@NonNull ProductCharacteristicsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      // The single argument entry, read later by getArguments and getLauncher.
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToProductCharacteristicsDestination setLauncher(@NonNull ProductCharacteristicsLauncher launcher) {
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
        ProductCharacteristicsLauncher launcher = (ProductCharacteristicsLauncher) arguments.get("launcher");
        // ProductCharacteristicsLauncher's declared type decides between putParcelable and
        // putSerializable.
        if (Parcelable.class.isAssignableFrom(ProductCharacteristicsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductCharacteristicsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Arises only if that type implements neither interface, and only once arguments are
          // requested.
          throw new UnsupportedOperationException(ProductCharacteristicsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id here ends in destination rather than page, unlike most ids in this holder.
      return R.id.to_product_characteristics_destination;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductCharacteristicsLauncher getLauncher() {
      return (ProductCharacteristicsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductCharacteristicsDestination that = (ToProductCharacteristicsDestination) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // The same launcher instance or an equal one satisfies this check.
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
      // With a launcher hash of 0 and action id 5 the result is 31*(31*1+0)+5 = 966.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToProductCharacteristicsDestination(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the tariff details page carrying a TariffDetailsLauncher.
   */
  public static class ToTariffDetailsPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTariffDetailsPage(@NonNull TariffDetailsLauncher launcher) {
      // Null is refused here even though the parameter is annotated @NonNull.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToTariffDetailsPage setLauncher(@NonNull TariffDetailsLauncher launcher) {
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
        TariffDetailsLauncher launcher = (TariffDetailsLauncher) arguments.get("launcher");
        // The branch is chosen by TariffDetailsLauncher's declared interfaces, not by checking the
        // instance.
        if (Parcelable.class.isAssignableFrom(TariffDetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(TariffDetailsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Raised lazily from getArguments when the tariff launcher type cannot go into a Bundle.
          throw new UnsupportedOperationException(TariffDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the tariff details action.
      return R.id.to_tariff_details_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TariffDetailsLauncher getLauncher() {
      return (TariffDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTariffDetailsPage that = (ToTariffDetailsPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Null-tolerant launcher comparison followed by the action id check.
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
      // Consistent with equals because both use only the launcher and the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTariffDetailsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the FAQ page carrying a FaqLauncher.
   */
  public static class ActionProductDetailsPageToFaqPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProductDetailsPageToFaqPage(@NonNull FaqLauncher launcher) {
      // Keeps a null launcher out of the map, so getLauncher never yields null.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ActionProductDetailsPageToFaqPage setLauncher(@NonNull FaqLauncher launcher) {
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
        FaqLauncher launcher = (FaqLauncher) arguments.get("launcher");
        // FaqLauncher's declared type decides whether putParcelable or putSerializable is used.
        if (Parcelable.class.isAssignableFrom(FaqLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(FaqLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Thrown on getArguments if FaqLauncher is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(FaqLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Action id for moving from product details to the FAQ page.
      return R.id.action_product_details_page_to_faq_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FaqLauncher getLauncher() {
      return (FaqLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductDetailsPageToFaqPage that = (ActionProductDetailsPageToFaqPage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Two directions with equal FAQ launchers and the same action id are equal.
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
      // Launcher hash folded in first, then the action id.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductDetailsPageToFaqPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the product image page carrying a ProductImageLauncher.
   */
  public static class ToProductImagePage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToProductImagePage(@NonNull ProductImageLauncher launcher) {
      // Same runtime null guard as the other direction types.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToProductImagePage setLauncher(@NonNull ProductImageLauncher launcher) {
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
        ProductImageLauncher launcher = (ProductImageLauncher) arguments.get("launcher");
        // The Parcelable route is checked first, so a type implementing both interfaces is stored
        // as a Parcelable.
        if (Parcelable.class.isAssignableFrom(ProductImageLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductImageLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Lazy failure when the image launcher type cannot be written into a Bundle.
          throw new UnsupportedOperationException(ProductImageLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the product image action.
      return R.id.to_product_image_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductImageLauncher getLauncher() {
      return (ProductImageLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProductImagePage that = (ToProductImagePage) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Compares the stored image launchers with their own equals.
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
      // Same hash scheme as the sibling directions.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToProductImagePage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to the browser destination carrying a BrowserLauncher.
   */
  public static class ToBrowser implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBrowser(@NonNull BrowserLauncher launcher) {
      // Prevents a null launcher from being stored and later cast into the Bundle.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToBrowser setLauncher(@NonNull BrowserLauncher launcher) {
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
        BrowserLauncher launcher = (BrowserLauncher) arguments.get("launcher");
        // Decided by BrowserLauncher's declared interfaces; all instances take the same path.
        if (Parcelable.class.isAssignableFrom(BrowserLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BrowserLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reported only when arguments are read, naming BrowserLauncher in the message.
          throw new UnsupportedOperationException(BrowserLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id is camel-cased, unlike the snake-cased ids used by the other directions.
      return R.id.toBrowser;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BrowserLauncher getLauncher() {
      return (BrowserLauncher) arguments.get("launcher");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBrowser that = (ToBrowser) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // A null-safe comparison of the two browser launchers.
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
      // Launcher hash then action id, combined with the factor 31.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBrowser(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }

  /**
   * Direction to a bottom sheet carrying a BottomSheetLauncher.
   */
  public static class ToBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToBottomSheet(@NonNull BottomSheetLauncher launcher) {
      // Rejects null at construction, so the map always has a value for "launcher".
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToBottomSheet setLauncher(@NonNull BottomSheetLauncher launcher) {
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
        BottomSheetLauncher launcher = (BottomSheetLauncher) arguments.get("launcher");
        // BottomSheetLauncher's declared type picks the Bundle method, with Parcelable tried
        // first.
        if (Parcelable.class.isAssignableFrom(BottomSheetLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(BottomSheetLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Lazy failure from getArguments if BottomSheetLauncher supports neither serialization
          // route.
          throw new UnsupportedOperationException(BottomSheetLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the bottom sheet action.
      return R.id.to_bottom_sheet;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BottomSheetLauncher getLauncher() {
      return (BottomSheetLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBottomSheet that = (ToBottomSheet) object;
      if (arguments.containsKey("launcher") != that.arguments.containsKey("launcher")) {
        return false;
      }
      // Equal launchers plus the same action id make two bottom sheet directions equal.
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
      // Same two inputs as equals, so the hashes of equal directions match.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Formats as ToBottomSheet(actionId=N){launcher=X}, with X from the launcher's toString.
      return "ToBottomSheet(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
