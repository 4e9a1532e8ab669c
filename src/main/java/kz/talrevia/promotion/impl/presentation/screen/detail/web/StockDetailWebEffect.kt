/*
 * One-off effects that the web detail screen emits for navigation. They line up with
 * StocksNavigator's openServices, openServiceList and closeScreen. The two open effects carry the
 * launcher argument the target screen needs, and each effect is a DebounceEffect.
 */
package kz.talrevia.promotion.impl.presentation.screen.detail.web

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

sealed interface StockDetailWebEffect : DebounceEffect {
    class OpenServices(val launcher: ServiceCatalogLauncher) : StockDetailWebEffect
    class OpenServiceList(val launcher: ServiceListLauncher) : StockDetailWebEffect
    object CloseScreen : StockDetailWebEffect
}
