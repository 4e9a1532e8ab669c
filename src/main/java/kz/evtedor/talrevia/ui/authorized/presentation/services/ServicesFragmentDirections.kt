/*
 * Builds argument-less navigation actions for the services flow. The private constructor allows
 * use only through the companion's factory methods, and each wraps a single action id in
 * ActionOnlyNavDirections.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

class ServicesFragmentDirections private constructor() {
    companion object {
        fun actionMyServiceToInternetServiceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_my_service_to_internet_service_fragment)

        fun actionUserServiceToShowMoreInfoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_user_service_to_show_more_info_fragment)

        fun actionServicesFragmentToRoamingNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_servicesFragment_to_roaming_nav_graph)
    }
}
