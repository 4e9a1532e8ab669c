/*
 * Lets the rename-device screen step back or show the info bottom sheet, using the action that
 * ImeiRenameDeviceFragmentDirections defines for that sheet.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.rename.ImeiRenameDeviceFragmentDirections
import kz.zalvafen.core.ui.navigation.Router

class ImeiRenameDeviceNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openInfoPage(launcher: ImeiInfoBottomSheetLauncher) {
        router.navigate(
            ImeiRenameDeviceFragmentDirections.toInfoBottomSheet(launcher)
        )
    }
}
