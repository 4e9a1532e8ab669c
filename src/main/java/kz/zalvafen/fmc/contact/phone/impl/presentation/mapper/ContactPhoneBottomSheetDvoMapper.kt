/*
 * Converts a domain bottom sheet into its display model, using the code enum's name as a string
 * and mapping each button through the injected button mapper.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneBottomSheet
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneBottomSheetDvo

internal class ContactPhoneBottomSheetDvoMapper(
    private val bottomSheetButtonDvoMapper: ContactPhoneBottomSheetButtonDvoMapper,
) : Mapper<ContactPhoneBottomSheet, ContactPhoneBottomSheetDvo>() {

    override fun map(from: ContactPhoneBottomSheet): ContactPhoneBottomSheetDvo {
        // Button order and count are kept, so an empty list stays empty.
        return ContactPhoneBottomSheetDvo(
            code = from.code.name,
            title = from.title,
            subtitle = from.subtitle,
            buttons = from.buttons.map(bottomSheetButtonDvoMapper::map),
        )
    }
}
