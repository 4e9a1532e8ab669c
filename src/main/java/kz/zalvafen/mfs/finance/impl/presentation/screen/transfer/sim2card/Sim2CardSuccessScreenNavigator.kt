/*
 * Navigation for the success screen: it ends the transfer flow by popping the back stack, or hands
 * a URL to an external browser.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2card

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.finance.impl.R

internal class Sim2CardSuccessScreenNavigator(private val router: Router) {

    fun closeSim2CardFlow() {
        // With inclusive set, the transfer fragment itself is removed too.
        router.popBackStack(R.id.sim2CardTransferFragment, inclusive = true)
    }

    fun openBrowser(url: String) {
        router.startActivity(getExternalBrowserIntent(url))
    }
}
