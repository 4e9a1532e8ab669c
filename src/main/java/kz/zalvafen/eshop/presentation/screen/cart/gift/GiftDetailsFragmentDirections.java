/*
 * Lists the navigation targets reachable from the gift details screen. Every method returns the
 * same global action from EshopMainNavGraphDirections, so no action is defined here, and the
 * private constructor stops instantiation.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class GiftDetailsFragmentDirections {
  private GiftDetailsFragmentDirections() {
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

  /**
   * Forwards the launcher unchanged into the order success action.
   */
  @NonNull
  public static EshopMainNavGraphDirections.ToOrderSuccessNavGraph toOrderSuccessNavGraph(
      @NonNull OrderSuccessLauncher launcher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }
}
