package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.notifications.pushes.data.model.OfferStatusResponse
import kz.zalvafen.notifications.pushes.domain.model.OfferResultStatus

/**
 * The server's answer to the subscriber's choice on an offer: the result screen's texts and
 * button; missing texts become empty strings.
 */
class OfferResultMapper : Mapper<OfferStatusResponse, OfferResultStatus>() {

    override fun map(from: OfferStatusResponse): OfferResultStatus = OfferResultStatus(
        code = from.code ?: String.empty,
        title = from.data?.title ?: String.empty,
        subtitle = from.data?.subTitle ?: String.empty,
        buttonName = from.data?.buttonName ?: String.empty,
        buttonTo = from.data?.buttonTo ?: String.empty,
        isFromOfferInfo = from.isFromOfferInfo,
    )
}
