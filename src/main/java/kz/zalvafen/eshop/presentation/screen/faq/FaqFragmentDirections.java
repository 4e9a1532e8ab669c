/*
 * Gives the FAQ screen its navigation targets: each method forwards to the method of the same name
 * on EshopMainNavGraphDirections and returns its result unchanged, so these targets stay the same
 * as those defined there.
 */
package kz.zalvafen.eshop.presentation.screen.faq;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class FaqFragmentDirections {
  private FaqFragmentDirections() {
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
    // The launcher is passed through as it is; any null check is left to the method called.
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(launcher);
  }
}
