/*
 * Builds argument-free navigation directions for each route out of the tariff screen, ready to
 * hand to a NavController.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.evtedor.talrevia.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class MyTariffFragmentDirections private constructor() {

    companion object {

        /**
         * Each function returns a new ActionOnlyNavDirections that carries only an action id and
         * empty arguments. Navigating with it fails unless the current destination's graph defines
         * that action.
         */
        fun actionMyTariffFragmentToTariffAdditionalFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myTariffFragment_to_tariffAdditionalFragment)

        fun actionMyTariffFragmentToNavigationGraphOtherTariffs(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myTariffFragment_to_navigation_graph_other_tariffs)

        fun actionMyTariffFragmentToDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myTariffFragment_to_detailsFragment)

        fun actionMyTariffFragmentToServicesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myTariffFragment_to_servicesFragment)

        fun actionMyTariffFragmentToRoamingNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myTariffFragment_to_roaming_nav_graph)

        fun actionMyTariffFragmentToMyTariffMoreInfoWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_myTariffFragment_to_MyTariffMoreInfoWebViewFragment)

        /**
         * These two use ids without the myTariffFragment prefix but are built the same way.
         */
        fun toSharingDonorMain(): NavDirections = ActionOnlyNavDirections(R.id.toSharingDonorMain)

        fun toSharingRecipientDetails(): NavDirections = ActionOnlyNavDirections(R.id.toSharingRecipientDetails)
    }
}
