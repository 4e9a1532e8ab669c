/*
 * Gives the address screen one navigation action, to the map-selection destination, as a
 * NavDirections carrying that action id and no arguments.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kz.zalvafen.delivery.impl.R;

public class SelectAddressFragmentDirections {
  private SelectAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSelectMapDestination() {
    return new ActionOnlyNavDirections(R.id.to_select_map_destination);
  }
}
