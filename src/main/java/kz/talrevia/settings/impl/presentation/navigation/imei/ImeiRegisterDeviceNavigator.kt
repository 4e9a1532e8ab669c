/*
 * Gives the device registration screen two moves through the Router: back up one level, or open
 * the info bottom sheet with its launcher.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.register.ImeiRegisterDeviceFragmentDirections
import kz.zalvafen.core.ui.navigation.Router

class ImeiRegisterDeviceNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openBottomSheet(launcher: ImeiInfoBottomSheetLauncher) {
        router.navigate(
            ImeiRegisterDeviceFragmentDirections.toInfoBottomSheet(launcher)
        )
    }

}
