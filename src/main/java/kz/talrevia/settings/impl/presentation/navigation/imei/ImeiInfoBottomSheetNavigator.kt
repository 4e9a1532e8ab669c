/*
 * Lets the IMEI info bottom sheet close itself or open a link in an external browser through an
 * intent started by the Router.
 */
package kz.talrevia.settings.impl.presentation.navigation.imei

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent

class ImeiInfoBottomSheetNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openBrowser(url: String) {
        router.startActivity(getExternalBrowserIntent(url))
    }
}
