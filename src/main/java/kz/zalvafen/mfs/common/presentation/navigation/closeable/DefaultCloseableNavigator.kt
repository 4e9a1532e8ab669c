package kz.zalvafen.mfs.common.presentation.navigation.closeable

import androidx.navigation.NavController
import kz.zalvafen.core.ui.navigation.NavigationResultManager

/**
 * Closes the current screen of [controller]'s back stack, optionally handing a result to the
 * screen below.
 */
class DefaultCloseableNavigator(
    private val controller: NavController,
    private val resultManager: NavigationResultManager,
) : CloseableNavigator {

    override fun closeScreen() {
        controller.navigateUp()
    }

    override fun closeScreenWithResult(result: Any, key: String) {
        // The result is sent before navigating up, so it is handed over while this screen is still
        // current.
        resultManager.sendResult(result, key)
        closeScreen()
    }
}
