/*
 * Maps the API model of a name input, used when editing a recipient, into its domain form and
 * fills gaps with defaults.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor.recipient.edit

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.recipient.edit.RecipientEditNameInputApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNameInput

/**
 * Length limit used only when the server sends no maxLength. An explicit value, even 0, is kept as
 * sent.
 */
private const val EDIT_NAME_SYMBOLS_MAX_LENGTH = 24

class RecipientEditNameInputApiModelMapper: Mapper<RecipientEditNameInputApiModel, RecipientEditNameInput>() {
    
    override fun map(from: RecipientEditNameInputApiModel): RecipientEditNameInput {
        // Here the input is non-null, so the fields are read directly. An absent code falls back
        // to UNKNOWN, as does a code that still matches no constant after uppercasing (valueOf
        // throws). Null strings become empty.
        return RecipientEditNameInput(
            code = from.code?.let { code -> runCatching { RecipientEditNameInput.Code.valueOf(code.uppercase()) }.getOrNull() } ?: RecipientEditNameInput.Code.UNKNOWN,
            placeholder = from.placeholder.orEmpty(),
            value = from.value.orEmpty(),
            maxLength = from.maxLength ?: EDIT_NAME_SYMBOLS_MAX_LENGTH,
            hint = from.hint.orEmpty(),
            icon = from.icon.orEmpty(),
        )
    }
}
