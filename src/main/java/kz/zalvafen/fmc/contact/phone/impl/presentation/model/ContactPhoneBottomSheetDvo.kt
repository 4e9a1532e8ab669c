/*
 * Holds one parcelable bottom sheet: a string code, a title, a subtitle and an ordered list of
 * button descriptions.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactPhoneBottomSheetDvo(
    val code: String,
    val title: String,
    val subtitle: String,
    val buttons: List<ContactPhoneBottomSheetButtonDvo>,
) : Parcelable
