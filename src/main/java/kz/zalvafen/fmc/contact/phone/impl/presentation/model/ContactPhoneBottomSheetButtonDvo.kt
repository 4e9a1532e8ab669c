/*
 * Describes one bottom-sheet button as parcelable data made of a string code, a visible title and
 * a MainButtonType style.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

@Parcelize
data class ContactPhoneBottomSheetButtonDvo(
    val code: String,
    val title: String,
    val type: MainButtonType,
) : Parcelable
