/*
 * Navigation directions for the service detail screen. The private constructor means callers only
 * use the companion factories, each of which returns an action without arguments for one
 * navigation id.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.serviceDetail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class ServiceDetailFragmentDirections private constructor() {
  companion object {
    fun actionInternetServiceToShowMoreInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_internet_service_to_show_more_info_fragment)

    fun toAlga(): NavDirections = ActionOnlyNavDirections(R.id.toAlga)
  }
}
