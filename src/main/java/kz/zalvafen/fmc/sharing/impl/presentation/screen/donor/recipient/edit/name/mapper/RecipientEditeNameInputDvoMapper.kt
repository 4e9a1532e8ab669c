/*
 * Converts the domain name-input model into its presentation model: placeholder, value, maxLength,
 * hint and icon are copied unchanged, while code is reduced to its name property.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.api.presentation.model.RecipientEditNameInputDvo
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNameInput

class RecipientEditeNameInputDvoMapper :
    Mapper<RecipientEditNameInput, RecipientEditNameInputDvo>() {
    override fun map(
        from: RecipientEditNameInput
    ): RecipientEditNameInputDvo = with(from) {
        // Inside with(from), each argument on the right reads the field of the same name from the
        // domain input.
        RecipientEditNameInputDvo(
            code = code.name,
            placeholder = placeholder,
            value = value,
            maxLength = maxLength,
            hint = hint,
            icon = icon
        )
    }
}
