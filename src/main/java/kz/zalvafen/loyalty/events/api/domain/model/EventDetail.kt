/*
 * Event detail: code, texts, banner, a list of promocode entries and one FAQ block.
 */
package kz.zalvafen.loyalty.events.api.domain.model

data class EventDetail(
    val eventCode: String,
    val title: String,
    val subtitle: String,
    val bannerUrl: String,
    val eventPromocodes: List<EventPromocodes>,
    val faqInfo: EventFaqInfo
)
