/*
 * Closes screens through the router, sending any result before navigating up.
 */
package kz.zalvafen.mfs.common.presentation.navigation.closeable

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router

class RouterCloseableNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) : CloseableNavigator {

    override fun closeScreen() {
        router.navigateUp()
    }

    override fun closeScreenWithResult(result: Any, key: String) {
        // The result is sent first, then the screen is closed through closeScreen.
        navigationResultManager.sendResult(result, key)
        closeScreen()
    }
}
