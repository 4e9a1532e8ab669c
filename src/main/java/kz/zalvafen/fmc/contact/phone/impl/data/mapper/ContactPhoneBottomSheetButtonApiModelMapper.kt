/*
 * Maps a shared ButtonApiModel into a Button for bottom sheets. It fills only title, type and code
 * from the model and sets fixed values for the rest.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.mapper

import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty

class ContactPhoneBottomSheetButtonApiModelMapper : Mapper<ButtonApiModel, Button>() {
    override fun map(from: ButtonApiModel): Button {
        // The code stays a plain upper-cased string rather than an enum, so any server value
        // passes through; null becomes "UNKNOWN".
        val code = from.code?.uppercase() ?: "UNKNOWN"
        val title = from.title ?: ""
        val type = from.type?.uppercase()?.let {
            runCatching { Button.Type.valueOf(it) }.getOrNull()
        } ?: Button.Type.UNKNOWN

        // The second argument is always an empty string, the boolean is always false, and the
        // action type is always UNKNOWN.
        return Button(
            title,
            String.empty,
            type,
            false,
            Button.ActionType.UNKNOWN,
            code
        )
    }
}
