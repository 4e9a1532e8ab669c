/*
 * Converts one button from an invitation error's bottom sheet into the parcelable UI button that
 * the sheet renders. The code becomes its name string, and the title and url are copied as they
 * are. The data-layer button type is translated into a compose button style.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.fmc.sharing.impl.data.model.ButtonType
import kz.zalvafen.fmc.sharing.impl.domain.exception.InvitationException
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model.InvitationExceptionBottomSheetDvo

internal class InvitationExceptionBottomSheetButtonDvoMapper :
    Mapper<InvitationException.BottomSheet.Button, InvitationExceptionBottomSheetDvo.Button>() {

    override fun map(from: InvitationException.BottomSheet.Button): InvitationExceptionBottomSheetDvo.Button {
        return InvitationExceptionBottomSheetDvo.Button(
            code = from.code.name,
            title = from.title,
            type = when (from.type) {
                ButtonType.PRIMARY -> MainButtonType.Primary
                ButtonType.SECONDARY -> MainButtonType.Secondary
                else -> MainButtonType.Text
            },
            url = from.url,
        )
    }
}
