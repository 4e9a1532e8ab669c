/*
 * Closes the product filter screen by navigating up, either plainly or after sending a
 * ProductFilterNavigationResult under a caller-supplied key to whichever screen reads that key.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router

class ProductFilterNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager
) {

    fun close() = router.navigateUp()

    fun closeWithResult(result: ProductFilterNavigationResult, key: String) {
        // The result is sent under key before the screen is left, and only then does the router go
        // up.
        navigationResultManager.sendResult(result, key)
        router.navigateUp()
    }
}
