/*
 * Exposes the navigation actions available from the product filter dialog; each one delegates to
 * the matching static factory on EshopMainNavGraphDirections, so the routes are shared with the
 * main graph. Only the order-success route takes an argument, and it passes the
 * OrderSuccessLauncher straight through.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class ProductFilterDialogDirections {
  /**
   * Private constructor, because the class offers only static factories.
   */
  private ProductFilterDialogDirections() {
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
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }
}
