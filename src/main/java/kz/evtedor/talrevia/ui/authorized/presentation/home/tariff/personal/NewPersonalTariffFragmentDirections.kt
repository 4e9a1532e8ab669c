/*
 * Navigation directions for the personal tariff screen. Its single action,
 * action_personalTariffFragment_to_homeFragment, leads to the home fragment.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.evtedor.talrevia.R

class NewPersonalTariffFragmentDirections private constructor() {
  companion object {
    public fun actionPersonalTariffFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalTariffFragment_to_homeFragment)
  }
}
