/*
 * Lists the navigation routes available from the product sort dialog, each forwarding unchanged to
 * the shared EshopMainNavGraphDirections factories. The order success route passes its
 * OrderSuccessLauncher straight through.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort;

import androidx.navigation.NavDirections;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class ProductSortDialogDirections {
  private ProductSortDialogDirections() {
  }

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
}
