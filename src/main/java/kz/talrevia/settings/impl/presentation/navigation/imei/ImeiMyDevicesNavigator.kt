/*
 * Routes from the device list screen: back, to the options for a chosen device, to registering a
 * new device, or to the info bottom sheet. All forward routes are actions of
 * ImeiMyDevicesFragmentDirections run through the Router.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.presentation.screen.imei.devices.ImeiMyDevicesFragmentDirections
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.options.ImeiMyDeviceOptionsLauncher
import kz.zalvafen.core.ui.navigation.Router

class ImeiMyDevicesNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openDeviceOption(launcher: ImeiMyDeviceOptionsLauncher) {
        router.navigate(
            ImeiMyDevicesFragmentDirections.toMyDeviceOptions(
                launcher = launcher
            )
        )
    }

    /**
     * This action takes no launcher, so the register screen opens from here with no arguments.
     */
    fun openRegisterDevice() {
        router.navigate(
            ImeiMyDevicesFragmentDirections.toRegisterDevice()
        )
    }

    fun openRegistrationInfo(launcher: ImeiInfoBottomSheetLauncher) {
        router.navigate(
            ImeiMyDevicesFragmentDirections.toInfoBottomSheet(launcher)
        )
    }
}
