/*
 * Navigation for the identification web view. It either delivers an IdentificationWebViewResult
 * and leaves, or opens the result graph. Leaving can tear down the whole identification graph or
 * close just this screen through the delegated CloseableNavigator. Both closing paths use the same
 * result key.
 */
package kz.zalvafen.identification.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewResult
import kz.zalvafen.identification.impl.R
import kz.zalvafen.identification.impl.presentation.screen.webview.IdentificationWebViewFragmentDirections
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class IdentificationWebViewNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
    private val closeableNavigator: CloseableNavigator
) : CloseableNavigator by closeableNavigator {

    fun closeFlow(result: IdentificationWebViewResult) {
        // The result is handed over before the graph is popped. Because it shares its key with
        // closeScreenWithResult, one listener receives results from either closing path.
        navigationResultManager.sendResult(
            key = "IDENTIFICATION_WEB_VIEW_RESULT_KEY",
            result = result
        )

        router.popBackStack(
            destinationId = R.id.mfs_identification_nav_graph,
            inclusive = true
        )
    }

    fun closeScreenWithResult(result: IdentificationWebViewResult) {
        // Calls the key-based overload that this class gets by delegating to closeableNavigator.
        closeScreenWithResult(
            key = "IDENTIFICATION_WEB_VIEW_RESULT_KEY",
            result = result
        )
    }

    fun toResultScreen(launcher: ResultLauncher) {
        router.navigate(directions = IdentificationWebViewFragmentDirections.toResultNavGraph(launcher))
    }
}
