/*
 * Converts a details-screen button into its display model by choosing a style from its code enum
 * and wrapping the title as ResourceText.String. Its nested bottom sheets go through the bottom
 * sheet mapper, which in turn maps their buttons.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneDetailsButton
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneDetailsButtonDvo

internal class ContactPhoneDetailsButtonDvoMapper(
    private val bottomSheetDvoMapper: ContactPhoneBottomSheetDvoMapper,
) : Mapper<ContactPhoneDetailsButton, ContactPhoneDetailsButtonDvo>() {

    override fun map(from: ContactPhoneDetailsButton): ContactPhoneDetailsButtonDvo {
        return ContactPhoneDetailsButtonDvo(
            code = from.code.name,
            type = when (from.code) {
                // The add, edit and save phone codes share the Primary style, delete gets
                // Secondary, and every other enum value gets Text.
                ContactPhoneDetailsButton.Code.ADDPHONE,
                ContactPhoneDetailsButton.Code.EDITPHONE,
                ContactPhoneDetailsButton.Code.SAVEPHONE -> MainButtonType.Primary

                ContactPhoneDetailsButton.Code.DELETEPHONE -> MainButtonType.Secondary
                else -> MainButtonType.Text
            },
            title = ResourceText.String(from.title),
            bottomSheets = from.bottomSheets.map(bottomSheetDvoMapper::map),
        )
    }
}
