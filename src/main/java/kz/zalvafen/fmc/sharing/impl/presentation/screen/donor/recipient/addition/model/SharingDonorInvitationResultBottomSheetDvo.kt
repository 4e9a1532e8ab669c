/*
 * Immutable Parcelable holder for the strings and button list shown after an invitation, so it can
 * be passed through a Bundle or saved state.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

@Parcelize
data class SharingDonorInvitationResultBottomSheetDvo(
    val code: String,
    val title: String,
    val subtitle: String,
    val recipientPhone: String,
    val recipientSubscriberId: String,
    val recipientChildAccountName: String,
    val mbbModel: String,
    val buttons: List<Button>
) : Parcelable {

    @Parcelize
    data class Button(
        val text: String,
        val type: MainButtonType,
        val code: String,
        val url: String
    ) : Parcelable
}
