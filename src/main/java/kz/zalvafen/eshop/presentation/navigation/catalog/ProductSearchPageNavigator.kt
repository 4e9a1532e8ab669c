/*
 * Drives navigation out of the product search page, either back through the back stack or forward
 * to product details. The details screen is opened with a ProductDetailsLauncher argument.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.dialogs.search.ProductSearchFragmentDirections

class ProductSearchPageNavigator(
    private val router: Router
) {

    /**
     * Returns popBackStack's Boolean so the caller can tell whether an entry was actually popped.
     */
    fun close(): Boolean {
        return router.popBackStack()
    }

    fun openSelectedProductDetails(
        launcher: ProductDetailsLauncher
    ) {
        // The launcher becomes the argument of the search-to-details action, so details open on
        // top of search.
        router.navigate(
            ProductSearchFragmentDirections
                .actionProductSearchToProductDetailsPage(
                    launcher
                )
        )
    }
}
