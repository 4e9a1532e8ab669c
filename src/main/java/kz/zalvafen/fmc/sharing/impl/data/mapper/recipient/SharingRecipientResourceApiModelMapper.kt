/*
 * Maps one recipient resource API model to SharingRecipientResource. Title, subtitle, code and
 * icon each become an empty string when missing, so a null model yields an object with all four
 * empty.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.recipient

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.recipient.SharingRecipientResourceApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResource

class SharingRecipientResourceApiModelMapper : Mapper<SharingRecipientResourceApiModel, SharingRecipientResource>() {
    override fun map(from: SharingRecipientResourceApiModel?): SharingRecipientResource = SharingRecipientResource(
        title = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        code = from?.code.orEmpty(),
        icon = from?.icon.orEmpty(),
    )
}
