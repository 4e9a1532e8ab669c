/*
 * Converts a domain SharingRecipientConfirmation into the Parcelable
 * SharingRecipientConfirmationDvo for the recipient details screen. Text, icon and tips pass
 * through unchanged, while each button goes through the injected MainButtonDvoModelMapper.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientConfirmation
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.model.SharingRecipientConfirmationDvo

class ConfirmationDvoModelMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper
) : Mapper<SharingRecipientConfirmation, SharingRecipientConfirmationDvo>() {

    /**
     * The list map keeps button order, and an empty buttons list gives an empty list. The same
     * tips list object is reused, not copied or transformed.
     */
    override fun map(from: SharingRecipientConfirmation): SharingRecipientConfirmationDvo {
        return SharingRecipientConfirmationDvo(
            code = from.code,
            title = from.title,
            subtitle = from.subtitle,
            icon = from.icon,
            tips = from.tips,
            buttons = from.buttons.map { mainButtonDvoModelMapper.map(from = it) }
        )
    }
}
