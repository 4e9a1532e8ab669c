/*
 * Wraps one NavController and turns each step of the roaming flow into a single method call. Each
 * method builds a generated Directions action and, where the target needs data, packs it into a
 * launcher object. The methods fall into groups by the screen whose Directions they use: main
 * page, country choice, service detail and success. Jetpack Navigation resolves an action against
 * the current destination, so each method assumes the controller currently shows the screen that
 * owns that action.
 */
package kz.talrevia.roaming.impl.navigation

import androidx.navigation.NavController
import kz.talrevia.browser.api.root.presentation.feature.BrowserLauncher
import kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation.CommonBottomSheetLauncher
import kz.talrevia.core.ui.utils.ext.safeNavigate
import kz.talrevia.roaming.impl.country.presentation.CountryChooseFragmentDirections
import kz.talrevia.roaming.impl.root.presentation.RoamingMainPageFragmentDirections
import kz.talrevia.roaming.impl.root.presentation.RoamingMainPageLauncher
import kz.talrevia.roaming.impl.service.detail.presentation.ServiceDetailFragmentDirections
import kz.talrevia.roaming.impl.service.detail.presentation.ServiceDetailLauncher
import kz.talrevia.roaming.impl.success.RoamingSuccessFragmentDirections
import kz.talrevia.roaming.impl.success.RoamingSuccessPageLauncher
import kz.talrevia.service.api.feature.service.domain.models.ServiceConnection

class RoamingNavigation(
    private val navController: NavController
) {

    /**
     * Pops one level via navigateUp; closeRoaming also relies on it.
     */
    fun closeScreen() {
        navController.navigateUp()
    }

    /**
     * This method passes only the raw action id through the safeNavigate extension, so the country
     * screen receives no arguments.
     */
    fun openCountryChooseScreen() {
        navController.safeNavigate(
            RoamingMainPageFragmentDirections.actionRoamingMainPageFragmentToCountryChooseFragment().actionId
        )
    }

    /**
     * The service id is the only data sent; it travels inside ServiceDetailLauncher as the
     * launcher argument.
     */
    fun openServiceDetailScreen(serviceId: String) {
        navController.navigate(
            RoamingMainPageFragmentDirections
                .actionRoamingMainPageFragmentToServiceDetailFragment(
                    launcher =
                        ServiceDetailLauncher(
                            serviceId
                        )
                )
        )
    }

    /**
     * This uses the same main-page action as showToggleConfirmBottomSheet; the two differ only in
     * the launcher the caller builds.
     */
    fun showStandardTariffBottomSheet(launcher: CommonBottomSheetLauncher) {
        navController.navigate(
            RoamingMainPageFragmentDirections.toCommonBottomSheet(launcher)
        )
    }

    fun showToggleConfirmBottomSheet(launcher: CommonBottomSheetLauncher) {
        navController.navigate(
            RoamingMainPageFragmentDirections.toCommonBottomSheet(launcher)
        )
    }

    /**
     * A null countryCode is not replaced and reaches RoamingMainPageLauncher as null.
     */
    fun openRoamingRootScreen(countryCode: String?) {
        navController.navigate(
            CountryChooseFragmentDirections
                .actionCountryChooseFragmentToRoamingMainPageFragment(
                    launcher =
                        RoamingMainPageLauncher(
                            countryCode
                        )
                )
        )
    }

    fun openBrowser(browserLauncher: BrowserLauncher) {
        navController.navigate(
            ServiceDetailFragmentDirections.toBrowserFragment(browserLauncher)
        )
    }

    /**
     * Same common bottom sheet as on the main page, but reached through the service-detail action.
     */
    fun showServiceDetailConfirmBottomSheet(launcher: CommonBottomSheetLauncher) {
        navController.navigate(
            ServiceDetailFragmentDirections.toCommonBottomSheet(launcher)
        )
    }

    fun openRefillBalance() {
        navController.navigate(
            ServiceDetailFragmentDirections.toRefillBalanceScreen()
        )
    }

    /**
     * Null fields of ServiceConnection become empty strings, and only the first button's text is
     * kept. For example, buttons = null or an empty list gives offerBtnText "".
     */
    fun openSuccessScreen(data: ServiceConnection) {
        navController.navigate(
            ServiceDetailFragmentDirections
                .actionServiceDetailFragmentToRoamingSuccessFragment(
                    launcher =
                        RoamingSuccessPageLauncher(
                            iconUrl = data.iconUrl ?: "",
                            title = data.title ?: "",
                            message = data.message ?: "",
                            offerBtnText = data.buttons?.firstOrNull()?.text ?: ""
                        )
                )
        )
    }

    /**
     * Two steps in order: go to the roaming root, then navigateUp from whatever destination that
     * navigation left on top.
     */
    fun closeRoaming() {
        navController.navigate(
            RoamingSuccessFragmentDirections.toRoamingRoot()
        )

        closeScreen()
    }
}
