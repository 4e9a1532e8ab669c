/*
 * Navigation directions for this screen: one argument-free action to the home fragment, built from
 * its action id; the class cannot be instantiated, only its companion is used.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

public class PersonalTariffFragmentDirections private constructor() {
  public companion object {
    public fun actionPersonalTariffFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalTariffFragment_to_homeFragment)
  }
}
