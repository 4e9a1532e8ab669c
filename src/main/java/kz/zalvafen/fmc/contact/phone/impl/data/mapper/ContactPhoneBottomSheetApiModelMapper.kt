/*
 * Turns a bottom-sheet API model into a ContactPhoneBottomSheet and replaces each null field with
 * a default, so the result holds no nulls. Each button goes through
 * ContactPhoneBottomSheetButtonApiModelMapper.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.contact.phone.impl.data.model.ContactPhoneBottomSheetApiModel
import kz.zalvafen.fmc.contact.phone.impl.domain.model.ContactPhoneBottomSheet

class ContactPhoneBottomSheetApiModelMapper(
    private val bottomSheetButtonApiModelMapper: ContactPhoneBottomSheetButtonApiModelMapper
) : Mapper<ContactPhoneBottomSheetApiModel, ContactPhoneBottomSheet>() {
    override fun map(from: ContactPhoneBottomSheetApiModel): ContactPhoneBottomSheet {
        // The code is upper-cased before the lookup, so a server value in any letter case matches
        // the constant of the same name. A null or unmatched code gives UNKNOWN because the
        // valueOf failure is caught.
        val code = from.code?.uppercase()?.let {
            runCatching { ContactPhoneBottomSheet.Code.valueOf(it) }.getOrNull()
        } ?: ContactPhoneBottomSheet.Code.UNKNOWN

        val title = from.title ?: ""
        val subtitle = from.subtitle ?: ""

        val buttons = from.buttons?.map { bottomSheetButtonApiModelMapper.map(it) } ?: emptyList()

        return ContactPhoneBottomSheet(code, title, subtitle, buttons)
    }
}
