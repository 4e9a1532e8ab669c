/*
 * Holds the confirmation content for the recipient details screen in Parcelable form, so Android
 * Bundles can carry it.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.fmc.sharing.api.domain.model.Tip

@Parcelize
data class SharingRecipientConfirmationDvo(
    val code: String,
    val title: String,
    val subtitle: String,
    val icon: String,
    val tips: List<Tip>,
    val buttons: List<ButtonDvo.MainButton>
) : Parcelable
