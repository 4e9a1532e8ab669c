/*
 * Serves the second re-registration screen: back one level, to the more-detail screen, or out of
 * the whole flow.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.second.ReRegisterDeviceSecondFragmentDirections
import kz.zalvafen.core.ui.navigation.Router

class ReRegisterDeviceSecondNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openDetail() {
        router.navigate(ReRegisterDeviceSecondFragmentDirections.toDeviceRegistrationMoreDetailFragment())
    }

    /**
     * Since inclusive is true, myDevicesFragment and everything above it are popped, so the entry
     * below the device list becomes current.
     */
    fun closeFeatureFlow() {
        router.popBackStack(
            destinationId = R.id.myDevicesFragment,
            inclusive = true
        )
    }
}
