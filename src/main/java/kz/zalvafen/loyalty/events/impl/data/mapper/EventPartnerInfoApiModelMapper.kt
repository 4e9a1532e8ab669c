/*
 * Maps nullable partner info from the API into its domain model, replacing every absent string
 * with an empty one.
 */
package kz.zalvafen.loyalty.events.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.loyalty.events.api.domain.model.EventPartnerInfo
import kz.zalvafen.loyalty.events.api.domain.model.EventPromoCodeInfo
import kz.zalvafen.loyalty.events.impl.data.model.EventPartnerInfoApiModel

class EventPartnerInfoApiModelMapper : Mapper<EventPartnerInfoApiModel?, EventPartnerInfo>() {
    /**
     * Only the first promocodeInfo entry is used and the rest are ignored. imageUrl feeds image.
     * Because let runs without a safe call, an empty or null list still produces an
     * EventPromoCodeInfo with empty title, subtitle and icon.
     */
    override fun map(from: EventPartnerInfoApiModel?): EventPartnerInfo = EventPartnerInfo(
        title = from?.title.orEmpty(),
        description = from?.description.orEmpty(),
        promocode = from?.promocode.orEmpty(),
        partnerLink = from?.partnerLink.orEmpty(),
        image = from?.imageUrl.orEmpty(),
        buttonText = from?.buttonText.orEmpty(),
        promoType = from?.promoType.orEmpty(),
        promocodeInfo = from?.promocodeInfo?.firstOrNull().let { model ->
            EventPromoCodeInfo(
                title = model?.title.orEmpty(),
                subtitle = model?.subtitle.orEmpty(),
                icon = model?.icon.orEmpty()
            )
        }
    )
}
