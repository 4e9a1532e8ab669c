/*
 * Every target is reached through RoamingTalreviaScreenFragmentDirections, so these calls only
 * resolve while that screen is the current destination. Closing is a single navigateUp rather than
 * a pop of the whole graph.
 */
package kz.zalvafen.roaming.impl.presentation.navigation

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.roaming.api.presentation.screen.country.CountryChooseLauncher
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.presentation.screen.country.behavior.RoamingCountryChooseBehavior
import kz.zalvafen.roaming.impl.presentation.screen.form.talrevia.RoamingTalreviaScreenFragmentDirections

/**
 * Navigation out of the Talrevia roaming form. Every call goes through the shared Router.
 */
class RoamingTalreviaNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openCountryChooseScreen() {
        val direction = RoamingTalreviaScreenFragmentDirections
            .toCountryChoose(CountryChooseLauncher(RoamingCountryChooseBehavior()))
        router.navigate(direction)
    }

    /**
     * The id goes straight into ServiceDetailLauncher, with no check for an empty string, unlike
     * the deeplink path.
     */
    fun openServiceDetailScreen(serviceId: String) {
        val direction = RoamingTalreviaScreenFragmentDirections
            .toRoamingServiceDetail(ServiceDetailLauncher(serviceId))
        router.navigate(direction)
    }

    /**
     * The caller supplies the whole BottomSheetLauncher, so the sheet content and its result
     * handling are decided outside this class.
     */
    fun openConfirmBottomSheet(launcher: BottomSheetLauncher) {
        val direction = RoamingTalreviaScreenFragmentDirections
            .toBottomSheetScreen(launcher)
        router.navigate(direction)
    }
}
