/*
 * Turns stock-screen navigation requests into router calls. openWeb uses the main screen's
 * generated directions, while openServices and openServiceList use the web detail screen's.
 * Navigation actions resolve from the current destination, so each call fits only while its source
 * screen is showing. closeScreen navigates up one step.
 */
package kz.talrevia.promotion.impl.presentation.navigation

import kz.talrevia.promotion.impl.presentation.screen.detail.web.StockDetailWebFragmentDirections
import kz.talrevia.promotion.impl.presentation.screen.detail.web.StockWebDetailLauncher
import kz.talrevia.promotion.impl.presentation.screen.main.StocksMainFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

class StocksNavigator(private val router: Router) {

    fun closeScreen() {
        router.navigateUp()
    }

    /**
     * The launcher is passed through as the web detail screen's argument.
     */
    fun openWeb(launcher: StockWebDetailLauncher) {
        router.navigate(StocksMainFragmentDirections.toStockDetailWebView(launcher))
    }

    fun openServices(launcher: ServiceCatalogLauncher) {
        router.navigate(
            StockDetailWebFragmentDirections.toServiceCatalog(launcher)
        )
    }

    fun openServiceList(launcher: ServiceListLauncher) {
        router.navigate(StockDetailWebFragmentDirections.toServiceList(launcher))
    }
}
