/*
 * Lists the navigation moves available from the product search dialog. Four static methods hand
 * off to EshopMainNavGraphDirections for destinations of the main graph. The fifth creates
 * ActionProductSearchToProductDetailsPage, a NavDirections pairing a fixed action id with a
 * ProductDetailsLauncher. Its getArguments writes that launcher under "launcher", the key
 * ProductDetailsFragmentArgs.fromBundle reads when the details screen opens.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.R;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher;

public class ProductSearchFragmentDirections {
  /**
   * The constructor is private, so callers use only the static methods.
   */
  private ProductSearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections toProductCatalogueNavGraph() {
    return EshopMainNavGraphDirections.toProductCatalogueNavGraph();
  }

  @NonNull
  public static NavDirections toEshopChangeEsim() {
    return EshopMainNavGraphDirections.toEshopChangeEsim();
  }

  @NonNull
  public static NavDirections toEshopNumbers() {
    return EshopMainNavGraphDirections.toEshopNumbers();
  }

  /**
   * Returns the shared graph's own typed direction instead of plain NavDirections and passes the
   * launcher through unchanged.
   */
  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }

  @NonNull
  public static ActionProductSearchToProductDetailsPage actionProductSearchToProductDetailsPage(
      @NonNull ProductDetailsLauncher launcher) {
    // The action's constructor is private, so this method is the only way to create it, and it
    // rejects a null launcher.
    return new ActionProductSearchToProductDetailsPage(launcher);
  }

  public static class ActionProductSearchToProductDetailsPage implements NavDirections {
    /**
     * Stores only "launcher". The key must match what ProductDetailsFragmentArgs reads, or the
     * details screen throws for a missing argument.
     */
    private final HashMap arguments = new HashMap();

    private ActionProductSearchToProductDetailsPage(@NonNull ProductDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
    }

    /**
     * Replaces the stored launcher after the same null check and returns this, so calls can be
     * chained before navigating.
     */
    @NonNull
    public ActionProductSearchToProductDetailsPage setLauncher(
        @NonNull ProductDetailsLauncher launcher) {
      if (launcher == null) {
        throw new IllegalArgumentException("Argument \"launcher\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("launcher", launcher);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes to one returned Bundle do not affect later
      // ones.
      Bundle __result = new Bundle();
      if (arguments.containsKey("launcher")) {
        ProductDetailsLauncher launcher = (ProductDetailsLauncher) arguments.get("launcher");
        // A null value, or a Parcelable launcher type, goes to putParcelable. Parcelable is tested
        // before Serializable, so a type implementing both is parceled.
        if (Parcelable.class.isAssignableFrom(ProductDetailsLauncher.class) || launcher == null) {
          __result.putParcelable("launcher", (Parcelable) Parcelable.class.cast(launcher));
        } else if (Serializable.class.isAssignableFrom(ProductDetailsLauncher.class)) {
          __result.putSerializable("launcher", (Serializable) Serializable.class.cast(launcher));
        } else {
          throw new UnsupportedOperationException(ProductDetailsLauncher.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the graph action from search to details. equals and hashCode include it
      // alongside the launcher.
      return R.id.action_product_search_to_product_details_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductDetailsLauncher getLauncher() {
      return (ProductDetailsLauncher) arguments.get("launcher");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionProductSearchToProductDetailsPage that = (ActionProductSearchToProductDetailsPage) object;
      // Checks key presence before the values, so an absent key is not treated as equal to a
      // stored null.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLauncher() != null ? getLauncher().hashCode() : 0);
      // Folds in the action id after the launcher. With launcher hash h and id d, the result is
      // (31 + h) * 31 + d. For example, h = 2 gives 1023 + d.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionProductSearchToProductDetailsPage(actionId=" + getActionId() + "){"
          + "launcher=" + getLauncher()
          + "}";
    }
  }
}
