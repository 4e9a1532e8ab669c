/*
 * Lets the product image screen close by navigating one step up.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.core.ui.navigation.Router

class ProductImageNavigator(
    private val router: Router
) {

    fun close() = router.navigateUp()
}
