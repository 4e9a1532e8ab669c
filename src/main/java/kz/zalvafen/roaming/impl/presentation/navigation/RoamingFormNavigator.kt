/*
 * Carries out navigation from the roaming form through a NavController. Sealed
 * RoamingFormNavigation events go through navigate, which dispatches each case to a private
 * helper. The country-choice and browser screens have public methods of their own instead. Forward
 * moves use generated RoamingFormFragmentDirections through the safeNavigate extension. The two
 * exits pop the stack directly.
 */
package kz.zalvafen.roaming.impl.presentation.navigation

import androidx.navigation.NavController
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.roaming.api.presentation.model.RoamingAnnouncementDvo
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.R
import kz.zalvafen.roaming.impl.presentation.screen.country.behavior.RoamingCountryChooseBehavior
import kz.zalvafen.roaming.impl.presentation.screen.country.behavior.RoamingPacksAvailableCountryChooseBehavior
import kz.zalvafen.roaming.impl.presentation.screen.form.RoamingFormFragmentDirections

class RoamingFormNavigator(
    private val navController: NavController,
    private val roamingAnnouncementBottomSheetBehavior: (RoamingAnnouncementDvo) -> BottomSheetBehavior
) {
    /**
     * The when covers every RoamingFormNavigation subtype, so adding a subtype makes this call
     * fail to compile until a branch is added.
     */
    fun navigate(navigation: RoamingFormNavigation) {
        when (navigation) {
            RoamingFormNavigation.Back -> navigateBack()
            RoamingFormNavigation.ShowSuggestionDialog -> showSuggestionDialog()
            RoamingFormNavigation.ExitFromRoaming -> navigateFromRoaming()
            is RoamingFormNavigation.ShowNoPacksDialog -> showNoPacksDialog(navigation.bottomSheetDvo)
            is RoamingFormNavigation.ShowRoamingDetailsFragment -> showRoamingDetailsFragment(
                navigation.serviceDetailLauncher,
            )
        }
    }

    private fun navigateFromRoaming() {
        // Inclusive pop of the whole roaming graph, which removes the form and every screen above
        // it in one step, unlike Back, which only goes up.
        navController.popBackStack(R.id.roaming_nav_graph, true)
    }

    private fun navigateBack() {
        navController.navigateUp()
    }

    private fun showSuggestionDialog() {
        val directions = RoamingFormFragmentDirections.actionRoamingFormFragmentToSuggestionDialog()
        navController.safeNavigate(directions)
    }

    /**
     * The announcement model is turned into a BottomSheetBehavior by the factory lambda passed to
     * the constructor, so this class never builds the sheet content itself.
     */
    private fun showNoPacksDialog(bottomSheetDvo: RoamingAnnouncementDvo) {
        val directions = RoamingFormFragmentDirections.toBottomSheetScreen(
            BottomSheetLauncher(roamingAnnouncementBottomSheetBehavior.invoke(bottomSheetDvo))
        )
        navController.safeNavigate(directions)
    }

    private fun showRoamingDetailsFragment(roamingDetailsLauncher: ServiceDetailLauncher) {
        val directions = RoamingFormFragmentDirections.toRoamingDetails(roamingDetailsLauncher)
        navController.safeNavigate(directions)
    }

    /**
     * Uses the plain RoamingCountryChooseBehavior, with no country preselected.
     */
    fun openChooseCountryScreen() {
        val directions = RoamingFormFragmentDirections
            .toCountryBottomSheetScreen(CountryChooseLauncher(RoamingCountryChooseBehavior()))
        navController.safeNavigate(directions)
    }

    /**
     * A null countryCode is passed on as "", so the behavior always receives a non-null string.
     * For example, null gives RoamingPacksAvailableCountryChooseBehavior(countryCode = "").
     */
    fun openRoamingPacksAvailableCountryScreen(countryCode: String?) {
        val directions = RoamingFormFragmentDirections
            .toCountryBottomSheetScreen(
                CountryChooseLauncher(
                    RoamingPacksAvailableCountryChooseBehavior(
                        countryCode = countryCode ?: ""
                    )
                )
            )
        navController.safeNavigate(directions)
    }

    /**
     * The caller builds the BrowserLauncher, and this method only wraps it in the form's browser
     * direction.
     */
    fun openBrowser(browserLauncher: BrowserLauncher) {
        val directions = RoamingFormFragmentDirections
            .toBrowserFragment(browserLauncher)
        navController.safeNavigate(directions)
    }
}
