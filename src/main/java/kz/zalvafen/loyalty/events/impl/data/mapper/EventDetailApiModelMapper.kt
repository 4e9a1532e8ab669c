/*
 * Builds the event detail domain model from its nullable API form. Strings default to empty, the
 * taken flag to false, and the promo code list to empty.
 */
package kz.zalvafen.loyalty.events.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.loyalty.events.api.domain.model.EventDetail
import kz.zalvafen.loyalty.events.api.domain.model.EventFaqInfo
import kz.zalvafen.loyalty.events.api.domain.model.EventPromocodes
import kz.zalvafen.loyalty.events.impl.data.model.EventDetailApiModel

class EventDetailApiModelMapper : Mapper<EventDetailApiModel?, EventDetail>() {
    /**
     * Even a null input returns a full EventDetail with empty values. Null promo code entries
     * become empty EventPromocodes instead of being dropped. promocodeId is turned into text with
     * toString. faqInfo is always built from eventRule and is empty if the rule is absent.
     */
    override fun map(from: EventDetailApiModel?): EventDetail = EventDetail(
        eventCode = from?.eventCode.orEmpty(),
        title = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        bannerUrl = from?.bannerUrl.orEmpty(),
        eventPromocodes = from?.eventPromocodes?.map { model ->
            EventPromocodes(
                code = model?.code.orEmpty(),
                title = model?.title.orEmpty(),
                subtitle = model?.subtitle.orEmpty(),
                promocodeInfo = model?.promocodeInfo.orEmpty(),
                expiryDate = model?.expiryDate.orEmpty(),
                buttonText = model?.buttonText.orEmpty(),
                promocodeId = model?.promocodeId?.toString().orEmpty(),
                isPromocodeTaken = model?.isPromocodeTaken ?: false,
            )
        }.orEmpty(),
        faqInfo = EventFaqInfo(
            title = from?.eventRule?.title.orEmpty(),
            text = from?.eventRule?.text.orEmpty(),
        )
    )
}
