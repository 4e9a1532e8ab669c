/*
 * Static entry points for leaving the product characteristics screen. Each method delegates to
 * EshopMainNavGraphDirections, so the returned directions are the shared graph-level actions.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class ProductCharacteristicsFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private ProductCharacteristicsFragmentDirections() {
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
    // The order success target needs its own launcher argument, so this returns the typed
    // directions object rather than plain NavDirections.
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }
}
