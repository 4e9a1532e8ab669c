/*
 * Maps each tariff-screen navigation request to a single navigation step. Back finishes the whole
 * task through the activity. The web view request packs its data into a Bundle. The rest fire
 * fixed NavController actions or ids. All dispatch runs inside one try block, so a failed
 * navigation becomes a log entry instead of a crash.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController
import kz.talrevia.core.ui.utils.ext.safeNavigate
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.WebViewDataModel

class MyTariffPageNavigator(
    private val navController: NavController,
    private val activity: Activity
) {

    fun navigate(option: MyTariffPageNavigateOption) {
        // Because exceptions are caught, an action that is invalid from the current destination
        // leaves the user on this screen.
        try {
            when (option) {
                MyTariffPageNavigateOption.NavigationBackToPreviousPage -> {
                    onBackToPreviousPage()
                }
                MyTariffPageNavigateOption.NavigationToDetailsPage -> {
                    onNavigateToDetailsPage()
                }
                MyTariffPageNavigateOption.NavigationToRoamingPage -> {
                    onNavigateToRoamingPage()
                }
                MyTariffPageNavigateOption.NavigationToServicesPage -> {
                    onNavigateToServicesPage()
                }
                is MyTariffPageNavigateOption.NavigationToWebViewPage -> {
                    onNavigateToWebViewPage(option.data)
                }
                MyTariffPageNavigateOption.NavigationToTariffsPage -> {
                    onNavigateToTariffsPage()
                }
                MyTariffPageNavigateOption.NavigationToSharingDonorPage -> {
                    onNavigateToDonorPage()
                }
                MyTariffPageNavigateOption.NavigationToSharingRecipientPage -> {
                    onNavigateToRecipientPage()
                }
            }
        } catch (e: Exception) {
            // Navigation failures are logged and the user stays on this screen
            Log.e("MyTariffPageNavigator", "Navigation failed for $option", e)
        }
    }

    private fun onBackToPreviousPage() {
        // Back does not pop the navigation stack: finishAndRemoveTask finishes the host activity
        // and removes its task from recents, so the tariff screen behaves as a root screen.
        activity.finishAndRemoveTask()
    }

    private fun onNavigateToDetailsPage() {
        // Plain navigate throws IllegalArgumentException when the current destination has no such
        // action; the catch in navigate turns that into a log entry.
        navController.navigate(R.id.action_myTariffFragment_to_detailsFragment)
    }

    private fun onNavigateToTariffsPage() {
        navController.safeNavigate(R.id.action_myTariffFragment_to_navigation_graph_other_tariffs)
    }

    private fun onNavigateToRoamingPage() {
        navController.navigate(R.id.action_myTariffFragment_to_roaming_nav_graph)
    }

    private fun onNavigateToServicesPage() {
        navController.navigate(R.id.action_myTariffFragment_to_servicesFragment)
    }

    private fun onNavigateToWebViewPage(data: WebViewDataModel) {
        val bundle = Bundle()
        // The data goes under the shared key constant so the receiving screen can look it up by
        // the same name.
        bundle.putSerializable(MY_TARIFF_MORE_INFO_WEB_VIEW_NAV_ARGS, data)

        navController.safeNavigate(
            R.id.myTariffFragment,
            R.id.action_myTariffFragment_to_MyTariffMoreInfoWebViewFragment,
            bundle
        )
    }

    private fun onNavigateToDonorPage() {
        // This navigates by a bare id rather than a myTariffFragment action, so NavController
        // resolves it as either an action reachable from the current destination or a destination
        // id.
        navController.navigate(R.id.toSharingDonorMain)
    }

    private fun onNavigateToRecipientPage() {
        navController.navigate(R.id.toSharingRecipientDetails)
    }
}
