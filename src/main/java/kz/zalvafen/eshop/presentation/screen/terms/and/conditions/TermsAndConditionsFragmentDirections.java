/*
 * Lists the navigation actions reachable from the terms-and-conditions screen. Each method simply
 * forwards to the same-named static method of EshopMainNavGraphDirections, so the action ids and
 * argument handling live there.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import kz.zalvafen.eshop.EshopMainNavGraphDirections;
import kz.zalvafen.eshop.presentation.screen.order.success.OrderSuccessLauncher;

public class TermsAndConditionsFragmentDirections {
  /**
   * The private constructor prevents instances; the class only offers static methods.
   */
  private TermsAndConditionsFragmentDirections() {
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
      @NonNull OrderSuccessLauncher orderSuccessLauncher) {
    return EshopMainNavGraphDirections.toOrderSuccessNavGraph(orderSuccessLauncher);
  }

  @NonNull
  public static NavDirections toEshopChangeEsim() {
    return EshopMainNavGraphDirections.toEshopChangeEsim();
  }
}
