/*
 * Routes the broker main screen's navigation requests. In-app destinations go through the router's
 * generated directions, a URL is opened as an activity intent, and a deeplink is pushed to the
 * shared deeplink flow after this screen closes. Closing is handled by the injected
 * CloseableNavigator, to which the class delegates.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.common.presentation.model.deeplink.Deeplink
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order.BrokerOrderLauncher

class BrokerMainNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
    private val deeplinkFlow: DeeplinkFlow,
) : CloseableNavigator by closeableNavigator {

    fun openOrderScreen(launcher: BrokerOrderLauncher) {
        router.navigate(BrokerMainFragmentDirections.toBrokerOrderFragment(launcher))
    }

    fun openBottomSheetScreen(launcher: BottomSheetLauncher) {
        router.navigate(BrokerMainFragmentDirections.toBottomSheetFragment(launcher))
    }

    /**
     * The router starts an activity from the intent instead of navigating, so this leaves the
     * navigation graph.
     */
    fun openBrowserScreen(url: String) {
        router.startActivity(url.getExternalBrowserIntent())
    }

    fun closeScreenAndOpenDeeplink(deeplink: Deeplink) {
        // closeScreen comes from the delegated CloseableNavigator. It runs before the emit, so the
        // deeplink is sent only after this screen is asked to close.
        closeScreen()

        // tryEmit does not suspend, and its Boolean result is not checked. URL deeplinks emit
        // their uri, and action deeplinks emit their action.
        when (deeplink) {
            is Deeplink.Url -> deeplinkFlow.tryEmit(deeplink.uri)
            is Deeplink.Action -> deeplinkFlow.tryEmit(deeplink.action)
        }
    }
}
