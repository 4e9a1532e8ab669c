/*
 * Serves the device unregister screen with three routes: back, the info bottom sheet through its
 * own Directions action, or the agreement page.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.unregister.ImeiUnregisterFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent

class ImeiUnregisterNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openBottomSheet(launcher: ImeiInfoBottomSheetLauncher) {
        router.navigate(ImeiUnregisterFragmentDirections.toInfoBottomSheet(launcher))
    }

    /**
     * The agreement URL opens in an external browser, and this screen stays on the navigation
     * stack.
     */
    fun openAgreement(url: String) {
        router.startActivity(getExternalBrowserIntent(url))
    }

}
