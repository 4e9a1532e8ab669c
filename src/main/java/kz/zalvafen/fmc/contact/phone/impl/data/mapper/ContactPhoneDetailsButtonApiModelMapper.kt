/*
 * Maps one details button by resolving its code and type to enums and mapping its bottom sheets
 * through ContactPhoneBottomSheetApiModelMapper, which in turn maps each sheet's buttons. Together
 * the mappers form a chain: details, then button, then bottom sheet, then sheet button.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneDetailsButtonApiModel
import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneDetailsButton

class ContactPhoneDetailsButtonApiModelMapper(
    private val bottomSheetApiModelMapper: ContactPhoneBottomSheetApiModelMapper
) : Mapper<ContactPhoneDetailsButtonApiModel, ContactPhoneDetailsButton>() {
    override fun map(from: ContactPhoneDetailsButtonApiModel): ContactPhoneDetailsButton {
        // Code and type resolve the same way: upper-case the value, try valueOf, and fall back to
        // UNKNOWN on null or on a name with no matching constant, so an unexpected server value
        // never throws.
        val code = from.code?.uppercase()?.let {
            runCatching { ContactPhoneDetailsButton.Code.valueOf(it) }.getOrNull()
        } ?: ContactPhoneDetailsButton.Code.UNKNOWN

        val type = from.type?.uppercase()?.let {
            runCatching { ContactPhoneDetailsButton.Type.valueOf(it) }.getOrNull()
        } ?: ContactPhoneDetailsButton.Type.UNKNOWN
        val title = from.title ?: ""
        val bottomSheets =
            from.bottomSheets?.map { bottomSheetApiModelMapper.map(it) } ?: emptyList()

        return ContactPhoneDetailsButton(
            code,
            type,
            title,
            bottomSheets
        )
    }
}
