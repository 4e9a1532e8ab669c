/*
 * Maps a confirmation API model, used for a recipient's reject and leave confirmations, into
 * SharingRecipientConfirmation. Text fields default to empty strings, and tips and buttons default
 * to empty lists.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.recipient

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.mapper.donor.TipsApiModelMapper
import kz.zalvafen.fmc.sharing.impl.data.model.recipient.SharingRecipientConfirmationApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientConfirmation

class SharingRecipientConfirmationApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val tipsApiModelMapper: TipsApiModelMapper,
) : Mapper<SharingRecipientConfirmationApiModel, SharingRecipientConfirmation>() {
    /**
     * Tips entries, nulls included, go straight to the tips mapper, and mapNotNull then filters
     * the results. Null button entries are dropped before the button mapper sees them.
     */
    override fun map(from: SharingRecipientConfirmationApiModel?): SharingRecipientConfirmation =
        SharingRecipientConfirmation(
            code = from?.code.orEmpty(),
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            icon = from?.icon.orEmpty(),
            tips = from?.tips?.mapNotNull { model -> tipsApiModelMapper.map(model) }.orEmpty(),
            buttons = from?.buttons?.mapNotNull { model -> model?.let { buttonApiModelMapper.map(it) } }.orEmpty(),
        )
}
