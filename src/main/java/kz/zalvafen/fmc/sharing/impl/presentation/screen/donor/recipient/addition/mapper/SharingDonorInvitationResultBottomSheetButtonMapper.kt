/*
 * Converts one invitation-result button from the domain model to its display model. It turns the
 * data-layer ButtonType into a MainButtonType, the code enum into its constant name, and passes
 * the text and url through.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.fmc.sharing.impl.data.model.ButtonType
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model.SharingDonorInvitationResultBottomSheetDvo

class SharingDonorInvitationResultBottomSheetButtonMapper :
    Mapper<SharingRecipientInvitationResult.BottomSheet.Button, SharingDonorInvitationResultBottomSheetDvo.Button>() {

    override fun map(from: SharingRecipientInvitationResult.BottomSheet.Button): SharingDonorInvitationResultBottomSheetDvo.Button {
        return SharingDonorInvitationResultBottomSheetDvo.Button(
            text = from.title,
            type = when (from.type) {
                ButtonType.PRIMARY -> MainButtonType.Primary
                ButtonType.SECONDARY -> MainButtonType.Secondary
                // UNKNOWN falls back to a text button. Only PRIMARY becomes
                // MainButtonType.Primary, so no other button type can be picked as the sheet's
                // primary action.
                ButtonType.TEXT, ButtonType.UNKNOWN -> MainButtonType.Text
            },
            code = from.code.name,
            url = from.url,
        )
    }
}
