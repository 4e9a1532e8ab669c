/*
 * Turns a possibly null API button into a domain button, parsing its code and type strings into
 * enum constants and defaulting text fields to empty strings.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.ButtonType
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SharingRecipientInvitationResultApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult

internal class InvitationBottomSheetButtonApiModelMapper :
    Mapper<SharingRecipientInvitationResultApiModel.BottomSheetApiModel.ButtonApiModel?, SharingRecipientInvitationResult.BottomSheet.Button>() {

    override fun map(from: SharingRecipientInvitationResultApiModel.BottomSheetApiModel.ButtonApiModel?): SharingRecipientInvitationResult.BottomSheet.Button {
        return SharingRecipientInvitationResult.BottomSheet.Button(
            code = try {
                SharingRecipientInvitationResult.BottomSheet.Button.Code.valueOf(from?.code?.uppercase() ?: "")
            } catch (e: Throwable) {
                SharingRecipientInvitationResult.BottomSheet.Button.Code.UNKNOWN
            },
            title = from?.title.orEmpty(),
            type = try {
                ButtonType.valueOf(from?.type?.uppercase() ?: "")
            } catch (e: Throwable) {
                ButtonType.UNKNOWN
            },
            url = from?.url.orEmpty()
        )
    }
}
