/*
 * Converts a core Button into a bottom sheet button model, keeping its title, replacing a null
 * code with an empty string, and choosing a style from the code.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetButtonDvo

internal class ContactPhoneBottomSheetButtonDvoMapper : Mapper<Button, ContactPhoneBottomSheetButtonDvo>() {

    override fun map(from: Button): ContactPhoneBottomSheetButtonDvo {
        // "EDIT" gives Primary and "DELETE" gives Secondary, while any other code, null included,
        // gets Text.
        return ContactPhoneBottomSheetButtonDvo(
            code = from.code.orEmpty(),
            title = from.title,
            type = when (from.code) {
                "EDIT" -> MainButtonType.Primary
                "DELETE" -> MainButtonType.Secondary
                else -> MainButtonType.Text
            },
        )
    }
}
