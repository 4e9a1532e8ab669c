/*
 * Closes the product sort screen by navigating up, optionally after sending a
 * ProductSortNavigationResult under a key that the receiving screen listens on.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router

class ProductSortNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager
) {

    fun close() = router.navigateUp()

    /**
     * Parameters come as key then result, the reverse of the filter navigator, and the result is
     * still sent before going up.
     */
    fun closeWithResult(key: String, result: ProductSortNavigationResult) {
        navigationResultManager.sendResult(result, key)
        router.navigateUp()
    }
}
