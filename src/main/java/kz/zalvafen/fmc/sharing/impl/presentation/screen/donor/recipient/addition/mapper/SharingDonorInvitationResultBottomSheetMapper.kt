/*
 * Builds the invitation-result bottom sheet display model from the domain bottom sheet, copying
 * every scalar field as is. Each button is converted by the injected button mapper.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo

class SharingDonorInvitationResultBottomSheetMapper(
    private val buttonMapper: SharingDonorInvitationResultBottomSheetButtonMapper,
) : Mapper<SharingRecipientInvitationResult.BottomSheet, SharingDonorInvitationResultBottomSheetDvo>() {

    override fun map(from: SharingRecipientInvitationResult.BottomSheet): SharingDonorInvitationResultBottomSheetDvo {
        return SharingDonorInvitationResultBottomSheetDvo(
            code = from.code,
            title = from.title,
            subtitle = from.subtitle,
            recipientPhone = from.recipientPhone,
            recipientSubscriberId = from.recipientSubscriberId,
            recipientChildAccountName = from.recipientChildAccountName,
            mbbModel = from.mbbModel,
            buttons = from.buttons.map(buttonMapper::map),
        )
    }
}
