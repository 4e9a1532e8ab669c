/*
 * Leaves the lending screen for a product's details, carrying the launcher, or goes back up
 * through the Router.
 */
package kz.zalvafen.eshop.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.lending.ProductLendingFragmentDirections

class ProductLendingNavigator(
    private val router: Router
) {

    fun openProduct(launcher: ProductDetailsLauncher) {
        // The launcher is the only argument of this generated action.
        router.navigate(ProductLendingFragmentDirections.actionProductCataloguePageToProductDetailsPage(launcher))
    }

    fun closeScreen() {
        // Goes up one level.
        router.navigateUp()
    }
}
