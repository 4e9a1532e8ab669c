/*
 * Routes the product catalogue screen to its dialogs, detail pages and side screens by wrapping
 * each launcher in an EshopProductCatalogueFragmentDirections action for the router. The lending
 * and orders actions take no arguments. One method leaves the navigation graph by starting an
 * external browser activity, and close goes up a level. No state is held besides the router.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.delivery.api.presentation.screen.city.SelectCityLauncher
import kz.zalvafen.eshop.presentation.screen.common.InfoWebViewLauncher
import kz.zalvafen.eshop.presentation.screen.products.catalogue.EshopProductCatalogueFragmentDirections
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher
import kz.zalvafen.eshop.presentation.screen.products.dialogs.search.ProductSearchLauncher
import kz.zalvafen.eshop.presentation.screen.products.filter.ProductFilterLauncher
import kz.zalvafen.eshop.presentation.screen.products.sort.ProductSortLauncher

class ProductCataloguePageNavigator(
    private val router: Router
) {

    fun openProductFilterDialog(launcher: ProductFilterLauncher) {
        router.navigate(EshopProductCatalogueFragmentDirections.toProductFilterDialog(launcher))
    }

    fun openProductSortDialog(launcher: ProductSortLauncher) {
        router.navigate(EshopProductCatalogueFragmentDirections.toProductSortDialog(launcher))
    }

    fun openProductDetails(launcher: ProductDetailsLauncher) {
        router.navigate(EshopProductCatalogueFragmentDirections.toProductDetailsPage(launcher))
    }

    fun openProductSearchDialog(launcher: ProductSearchLauncher) {
        router.navigate(EshopProductCatalogueFragmentDirections.toProductSearch(launcher))
    }

    fun openSupportContactsDialog(launcher: SupportContactsLauncher) {
        router.navigate(EshopProductCatalogueFragmentDirections.toSupportContactsPage(launcher))
    }

    fun openSelectCityDialog(launcher: SelectCityLauncher) {
        router.navigate(EshopProductCatalogueFragmentDirections.toSelectCityPage(launcher))
    }

    fun openIphoneLending() {
        // No launcher is passed, because the lending action takes no arguments.
        router.navigate(EshopProductCatalogueFragmentDirections.toIphoneLending())
    }

    fun openWebView(launcher: InfoWebViewLauncher) {
        // This is the in-app web page. It stays in the navigation graph and is driven by an
        // InfoWebViewLauncher.
        router.navigate(EshopProductCatalogueFragmentDirections.toWebViewPage(launcher))
    }

    fun openOrdersScreen() {
        // Also takes no arguments, so the orders page gets nothing from here.
        router.navigate(EshopProductCatalogueFragmentDirections.toOrdersPage())
    }

    fun openExternalWebView(url: String) {
        // The url is passed unchecked into a browser intent built by the shared helper, so an
        // empty or malformed value goes through as it is.
        val intent = getExternalBrowserIntent(url)
        // Started as an activity through the router instead of as a navigation action.
        router.startActivity(intent)
    }

    fun close() {
        router.navigateUp()
    }
}
