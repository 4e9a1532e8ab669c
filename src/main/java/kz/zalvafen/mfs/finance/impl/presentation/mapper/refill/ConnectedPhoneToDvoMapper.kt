/*
 * Turns a domain ConnectedPhone into a ConnectedPhoneDvo by copying subscriber id, phone, caption
 * and name unchanged. Unlike in QrUiMapper, the phone number is not formatted here.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.refill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.refill.ConnectedPhone
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo

class ConnectedPhoneToDvoMapper : Mapper<ConnectedPhone, ConnectedPhoneDvo>() {
    override fun map(from: ConnectedPhone): ConnectedPhoneDvo {
        return ConnectedPhoneDvo(
            subscriberId = from.subscriberId,
            phone = from.phone,
            caption = from.caption,
            name = from.name,
        )
    }
}
