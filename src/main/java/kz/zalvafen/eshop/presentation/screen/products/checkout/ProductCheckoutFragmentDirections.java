/*
 * Lists the destinations reachable from the product checkout screen. Four methods delegate to the
 * shared EshopMainNavGraphDirections actions. toCartPage instead builds a local ToCartPage action,
 * which carries a DeviceCartLauncher under "launcher" and the action id R.id.to_cart_page. Callers
 * get NavDirections objects whose getArguments bundle holds the launcher value set on the action.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class ProductCheckoutFragmentDirections {
  /**
   * Private so the class is used only through its static factory methods.
   */
  private ProductCheckoutFragmentDirections() {
  }

  @NonNull
  public static ToCartPage toCartPage(@NonNull DeviceCartLauncher launcher) {
    // The launcher is checked for null inside the ToCartPage constructor, so a null argument
    // throws IllegalArgumentException here.
    return new ToCartPage(launcher);
  }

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

  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    // Returns the graph's typed directions because the order success target takes its own
    // launcher.
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  public static class ToCartPage implements NavDirections {
    /**
     * Holds the single "launcher" argument; both the constructor and setLauncher require it to be
     * non-null, so it is never empty.
     */
    private final HashMap arguments = new HashMap();

    private ToCartPage(@NonNull DeviceCartLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    @NonNull
    public ToCartPage setLauncher(@NonNull DeviceCartLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      // Returns this so that calls can be chained on the object that toCartPage returned.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        DeviceCartLauncher launcher = (DeviceCartLauncher) arguments.get("launcher");
        // Parcelable is tried before Serializable; a null value would also take this branch,
        // because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(DeviceCartLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(DeviceCartLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          // Reached only when DeviceCartLauncher implements neither interface, in which case
          // building the arguments always fails.
          throw new UnsupportedOperationException(DeviceCartLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed for this class and used by equals and hashCode, so two ToCartPage actions differ
      // only in their launcher.
      return R.id.to_cart_page;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DeviceCartLauncher getLauncher() {
      return (DeviceCartLauncher) arguments.get("launcher");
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
      ToCartPage that = (ToCartPage) object;
      // A present key never equals a missing one; the launcher values are compared next, and the
      // action id after that.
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
      // Combines both parts of equality: with a launcher hash of 2, the first step gives 33 and
      // the result is 31 * 33 + actionId, that is 1023 plus the action id.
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
}
