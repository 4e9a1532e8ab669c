/*
 * Drives the first re-registration screen: back, to the more-detail screen, or on to the second
 * step with a launcher.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.presentation.screen.imei.reregister.first.ReRegisterDeviceFragmentDirections
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.second.ReRegisterDeviceSecondLauncher
import kz.zalvafen.core.ui.navigation.Router

class ReRegisterDeviceNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openDetail() {
        // The detail screen is opened without arguments.
        router.navigate(ReRegisterDeviceFragmentDirections.toDeviceRegistrationMoreDetailFragment())
    }

    fun openReRegisterSecond(launcher: ReRegisterDeviceSecondLauncher) {
        // The launcher is passed through unchanged as the second screen's argument.
        router.navigate(
            ReRegisterDeviceFragmentDirections.toReRegisterDeviceSecondFragment(launcher)
        )
    }
}
