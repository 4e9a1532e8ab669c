/*
 * Supplies the navigation directions for leaving the product landing screen. One action leads to
 * the product details page and carries a required ProductDetailsLauncher; four more routes
 * delegate straight to EshopMainNavGraphDirections. The nested action keeps its single argument in
 * a HashMap under the key "launcher" and converts it to a Bundle only when the navigation
 * component asks for getArguments. It reports a fixed action id, and equality and hashing combine
 * the launcher with that id, so two actions built with equal launchers compare equal.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher;

public class ProductLendingFragmentDirections {
  /**
   * Private, so the class is used only through its static factory methods.
   */
  private ProductLendingFragmentDirections() {
  }

  /**
   * The action's constructor rejects a null launcher, so every action returned here holds one.
   */
  public static ActionProductCataloguePageToProductDetailsPage actionProductCataloguePageToProductDetailsPage(
      ProductDetailsLauncher launcher) {
    return new ActionProductCataloguePageToProductDetailsPage(launcher);
  }

  /**
   * This factory and the next three add no logic of their own: they return whatever the
   * graph-level directions build, so changes to those routes belong in
   * EshopMainNavGraphDirections.
   */
  public static NavDirections toEshopChangeEsim() {
    return EshopMainNavGraphDirections.toEshopChangeEsim();
  }

  public static NavDirections toEshopNumbers() {
    return EshopMainNavGraphDirections.toEshopNumbers();
  }

  public static NavDirections toProductCatalogueNavGraph() {
    return EshopMainNavGraphDirections.toProductCatalogueNavGraph();
  }

  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(OrderSuccessLauncher launcher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  public static class ActionProductCataloguePageToProductDetailsPage implements NavDirections {
    /**
     * Raw map keyed by argument name. The only key written is "launcher", and each accessor casts
     * the stored value back to ProductDetailsLauncher.
     */
    private final HashMap arguments = new HashMap();

    private ActionProductCataloguePageToProductDetailsPage(ProductDetailsLauncher launcher) {
      // Fails at construction rather than later, so getArguments never has to serialize a missing
      // launcher.
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the launcher in place and returns this same instance for chaining, under the same
     * null rule as the constructor.
     */
    public ActionProductCataloguePageToProductDetailsPage setLauncher(ProductDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ProductDetailsLauncher launcher = (ProductDetailsLauncher) arguments.get("launcher");
        // The check runs on the declared class, not the instance. If ProductDetailsLauncher
        // implements Parcelable, the value goes in with putParcelable; otherwise Serializable is
        // tried, and a class that is neither makes every call throw. A null value also takes the
        // Parcelable branch, because casting null never fails.
        if (Parcelable.class.isAssignableFrom(ProductDetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductDetailsLauncher.class)) {
          __result.putSerializable("launcher", Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ProductDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph; NavController resolves the target
      // destination from it.
      return R.id.action_product_catalogue_page_to_product_details_page;
    }

    @SuppressWarnings("unchecked")
    public ProductDetailsLauncher getLauncher() {
      return (ProductDetailsLauncher) arguments.get("launcher");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductCataloguePageToProductDetailsPage that = (ActionProductCataloguePageToProductDetailsPage) object;
      // Both objects must hold the key or both lack it. Then a null-safe comparison of the
      // launchers decides, and finally the action ids.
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
      // Standard 31-based mix. With launcher hash h and action id a, the result is 31*(31+h)+a,
      // which stays consistent with equals because it uses the same two fields.
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductCataloguePageToProductDetailsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
