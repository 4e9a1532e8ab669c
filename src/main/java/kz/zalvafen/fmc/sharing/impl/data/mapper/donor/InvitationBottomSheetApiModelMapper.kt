/*
 * Converts the invitation bottom sheet from its API form into the domain model, replacing each
 * missing text field with an empty string and handing every button to the injected button mapper.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SharingRecipientInvitationResultApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult

/**
 * One injected button mapper instance converts every entry of the buttons list.
 */
internal class InvitationBottomSheetApiModelMapper(
    private val invitationBottomSheetButtonApiModelMapper: InvitationBottomSheetButtonApiModelMapper
) : Mapper<SharingRecipientInvitationResultApiModel.BottomSheetApiModel, SharingRecipientInvitationResult.BottomSheet>() {

    override fun map(from: SharingRecipientInvitationResultApiModel.BottomSheetApiModel): SharingRecipientInvitationResult.BottomSheet {

        return SharingRecipientInvitationResult.BottomSheet(
            code = from.code.orEmpty(),
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            recipientPhone = from.recipientPhone.orEmpty(),
            recipientSubscriberId = from.recipientSubscriberId.orEmpty(),
            recipientChildAccountName = from.recipientChildAccountName.orEmpty(),
            mbbModel = from.mbbmodel.orEmpty(),
            buttons = from.buttons?.map { invitationBottomSheetButtonApiModelMapper.map(it) }.orEmpty()
        )
    }
}
