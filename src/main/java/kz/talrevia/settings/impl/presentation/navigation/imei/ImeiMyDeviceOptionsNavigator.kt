/*
 * Sends the user from one device's options screen to its rename, re-register or unregister flow.
 * Every route is an action of ImeiMyDeviceOptionsFragmentDirections, so these calls fit only while
 * that fragment is the current destination. Each call passes its launcher on as the target
 * screen's argument.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.presentation.screen.imei.options.ImeiMyDeviceOptionsFragmentDirections
import kz.talrevia.settings.impl.presentation.screen.imei.rename.ImeiRenameDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.first.ReRegisterDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.unregister.ImeiUnregisterLauncher
import kz.zalvafen.core.ui.navigation.Router

class ImeiMyDeviceOptionsNavigator(
    private val router: Router
) {

    fun openRename(launcher: ImeiRenameDeviceLauncher) {
        router.navigate(
            ImeiMyDeviceOptionsFragmentDirections.toRenameDeviceFragment(
                launcher = launcher
            )
        )
    }

    fun openReRegister(launcher: ReRegisterDeviceLauncher) {
        router.navigate(
            ImeiMyDeviceOptionsFragmentDirections.toReRegisterDeviceFragment(
                launcher = launcher
            )
        )
    }

    /**
     * Removal leads to the unregister screen, which then navigates through its own navigator.
     */
    fun openRemove(launcher: ImeiUnregisterLauncher) {
        router.navigate(
            ImeiMyDeviceOptionsFragmentDirections.toImeiUnregisterFragment(
                launcher = launcher
            )
        )
    }
}
