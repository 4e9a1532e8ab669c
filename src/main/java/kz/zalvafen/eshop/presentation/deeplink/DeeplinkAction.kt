/*
 * Lists the screens a deep link can open, and EshopDeeplinkProvider maps a link's query parameters
 * to one of these cases. Cases without data are singleton objects, while the rest carry the
 * product, search, category or order values their screen needs.
 */
package kz.zalvafen.eshop.presentation.deeplink

import kz.zalvafen.mobile.number.api.domain.model.OrderType

sealed class DeeplinkAction {
    class ShowMobileNumberMainPage(val campaignIds: String?) : DeeplinkAction()

    data object ShowShop5G : DeeplinkAction()

    class ShowProductDetails(val productId: Int) : DeeplinkAction()

    class ShowProductSearch(val searchQuery: String) : DeeplinkAction()

    class ShowMobileNumberEnterPhone(val orderType: OrderType, val campaignIds: String?) : DeeplinkAction()

    class ShowMobileNumberOrderType(val orderType: OrderType, val campaignIds: String?) : DeeplinkAction()

    class ShowCatalogCategory(val categoryId: String) : DeeplinkAction()

    data object ShowCatalog : DeeplinkAction()

    data object ShowIphoneLending : DeeplinkAction()
}
