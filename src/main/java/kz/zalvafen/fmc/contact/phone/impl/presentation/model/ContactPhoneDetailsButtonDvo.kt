/*
 * Describes a details-screen button with a string code, a MainButtonType style, a ResourceText
 * title and a list of bottom sheets; unlike the sheet models, it is not Parcelable.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.model

import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class ContactPhoneDetailsButtonDvo(
    val code: String,
    val type: MainButtonType,
    val title: ResourceText,
    val bottomSheets: List<ContactPhoneBottomSheetDvo>
)
