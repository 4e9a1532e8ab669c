/*
 * Holds what the invitation error bottom sheet displays: a code, three text fields, and its
 * buttons in display order.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.invitation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

/**
 * Parcelize lets the whole sheet, nested buttons included, go into a Bundle. Every field type,
 * including MainButtonType, must therefore stay parcelable.
 */
@Parcelize
data class InvitationExceptionBottomSheetDvo(
    val code: String,
    val title: String,
    val subtitle: String,
    val message: String,
    val buttons: List<Button>,
) : Parcelable {

    @Parcelize
    data class Button(
        val code: String,
        val title: String,
        val type: MainButtonType,
        val url: String,
    ) : Parcelable
}
