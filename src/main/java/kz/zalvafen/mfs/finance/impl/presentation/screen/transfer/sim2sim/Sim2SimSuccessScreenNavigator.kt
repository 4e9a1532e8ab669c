/*
 * Performs the success screen's navigation. It closes the transfer flow by popping the back stack
 * up to and including the phone transfer screen, and opens URLs in an external browser.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.finance.impl.R

class Sim2SimSuccessScreenNavigator(
    private val router: Router
) {

    fun closeSim2SimFlow() {
        router.popBackStack(R.id.phoneTransferFragment, inclusive = true)
    }

    fun openBrowser(url: String) {
        router.startActivity(getExternalBrowserIntent(url = url))
    }
}
