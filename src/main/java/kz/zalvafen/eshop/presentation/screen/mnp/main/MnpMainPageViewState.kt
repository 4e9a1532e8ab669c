/*
 * Defines the closed set of states the MNP main page can be given: fetched content (FAQ list with
 * the selected city, page template, order statuses), city selection outcomes, and launchers for
 * the screens it can open.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main

import kz.zalvafen.content.api.domain.model.Faq
import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.content.api.presentation.screen.contacts.SupportContactsLauncher
import kz.zalvafen.eshop.presentation.mnp.main.order.model.OrderStatusDVO
import kz.zalvafen.eshop.presentation.screen.mnp.main.order.MobileNumbersOrderDetailsLauncher
import kz.zalvafen.mnp.api.presentation.screen.porting.PhoneNumberPortingLauncher

internal sealed class MnpMainPageViewState {
    data class FaqFetched(val faqList: List<Faq>, val selectedCityName: String?) : MnpMainPageViewState()
    data class PageTemplateFetched(val pageTemplate: PageTemplate) : MnpMainPageViewState()
    /**
     * Both statuses default to null and are mutable, so an instance can be built empty and filled
     * in afterwards; a null status means none was set.
     */
    class OrderStatusFetched(
        var mnpOrderStatus: OrderStatusDVO? = null,
        var saleOrderStatus: OrderStatusDVO? = null,
    ) : MnpMainPageViewState()

    class OpenMnpEnterNumber(val launcher: PhoneNumberPortingLauncher) : MnpMainPageViewState()
    class OpenSupportContacts(val launcher: SupportContactsLauncher) : MnpMainPageViewState()
    /**
     * Objects carry no data, so one shared instance serves every emission.
     */
    object CitySelectionRequired : MnpMainPageViewState()
    data class CityChanged(val cityName: String?) : MnpMainPageViewState()
    data class OrderDetailsSelected(val launcher: MobileNumbersOrderDetailsLauncher) : MnpMainPageViewState()
    object CitySelectionRequiredError : MnpMainPageViewState()
}
