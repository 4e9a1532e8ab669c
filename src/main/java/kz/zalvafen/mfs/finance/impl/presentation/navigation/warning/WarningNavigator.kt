/*
 * Routes the warning screen's exits: back to whichever host screen is on the stack, on to a
 * deeplink, or out to an external browser.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.warning

import android.net.Uri
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.finance.impl.R

internal class WarningNavigator(
    private val router: Router,
    private val deeplinkFlow: DeeplinkFlow,
) {
    /**
     * Order matters: returnToMainPage tries these IDs front to back and stops at the first one the
     * router reports as popped.
     */
    private val popTargets = listOf(
        R.id.sim2CardTransferFragment,
        R.id.mfs_phone_transfer_nav_graph,
        R.id.mfs_payment_list_nav_graph,
        R.id.mfs_qr_payment_nav_graph,
        R.id.mfsPaymentFragment,
        R.id.debtPaymentFragment,
        R.id.mfs_parking_nav_graph,
    )

    // Pops up to the first of the targets present in the back stack
    fun returnToMainPage() {
        popTargets.any { router.popBackStack(it, true) }
    }

    fun openDeeplink(url: String) {
        returnToMainPage()
        // The stack is unwound before the Uri is emitted, so collectors of deeplinkFlow act on the
        // popped stack.
        deeplinkFlow.tryEmit(Uri.parse(url))
    }

    fun openBrowser(url: String) {
        // Leaves the back stack untouched and starts the intent built from the URL.
        router.startActivity(getExternalBrowserIntent(url))
    }
}
