/*
 * The closed set of states the MNP main page can be in: city selection needed, a changed city,
 * fetched order statuses, a chosen order's details, FAQ entries, a page template, and an order
 * type taken from a deep link. Because the class is sealed, a `when` over it can cover every case
 * without an `else` branch.
 */
package kz.zalvafen.eshop.presentation.mnp.main

import kz.zalvafen.eshop.domain.models.content.FaqData
import kz.zalvafen.eshop.domain.models.content.PageTemplate
import kz.zalvafen.mobile.number.api.domain.model.OrderType
import kz.zalvafen.eshop.presentation.mnp.main.order.model.MobileNumbersOrderDVO
import kz.zalvafen.eshop.presentation.mnp.main.order.model.OrderStatusDVO

sealed class MnpMainPageViewState {
    object CitySelectionRequired : MnpMainPageViewState()
    data class CityChanged(val cityName: String?) : MnpMainPageViewState()
    /**
     * Not a data class, so two instances compare by identity. Both statuses are mutable and
     * default to null, so either one may be missing.
     */
    class OrderStatusFetched(
        var mnpOrderStatus: OrderStatusDVO? = null,
        var saleOrderStatus: OrderStatusDVO? = null,
    ) : MnpMainPageViewState()

    data class OrderDetailsSelected(val mobileNumbersOrderDVO: MobileNumbersOrderDVO) :
        MnpMainPageViewState()

    /**
     * Carries the selected city name with the FAQ list, so one state holds both and the name may
     * be null.
     */
    data class FaqFetched(
        val faqList: List<FaqData>,
        val selectedCityName: String?
    ) : MnpMainPageViewState()


    data class PageTemplateFetched(val pageTemplate: PageTemplate) : MnpMainPageViewState()
    data class DeepLinkFetched(val orderType: OrderType) : MnpMainPageViewState()
}
