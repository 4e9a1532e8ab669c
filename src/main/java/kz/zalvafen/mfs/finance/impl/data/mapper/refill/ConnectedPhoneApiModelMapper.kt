/*
 * Turns a connected-phone API record, whose fields may all be null, into a domain ConnectedPhone.
 * Missing text becomes an empty string and a missing subscriber id becomes a sentinel value.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.ConnectedPhoneWrapperApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.ConnectedPhone

class ConnectedPhoneApiModelMapper : Mapper<ConnectedPhoneWrapperApiModel.ConnectedPhoneApiModel, ConnectedPhone>() {
    override fun map(from: ConnectedPhoneWrapperApiModel.ConnectedPhoneApiModel): ConnectedPhone {
        return ConnectedPhone(
            subscriberId = from.subscriberId ?: DEFAULT_SUBSCRIBER_ID,
            phone = from.phone.orEmpty(),
            caption = from.caption.orEmpty(),
            name = from.name.orEmpty()
        )
    }
}

/**
 * Used only when the response omits subscriberId.
 */
private const val DEFAULT_SUBSCRIBER_ID = -1
