package kz.zalvafen.eshop;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of eshop_mobile_numbers_nav_graph. The screens' own Directions classes forward
 * to these.
 */
public class EshopMobileNumbersNavGraphDirections {
  private EshopMobileNumbersNavGraphDirections() {
  }

  @NonNull
  public static NavDirections toMnpMainNavGraph() {
    return new ActionOnlyNavDirections(R.id.toMnpMainNavGraph);
  }
}
