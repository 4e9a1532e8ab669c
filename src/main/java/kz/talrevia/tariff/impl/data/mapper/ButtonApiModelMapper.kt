/*
 * Converts the shared API button model to the core domain Button, resolving type and action type
 * to enums and inverting the disabled flag.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button

class ButtonApiModelMapper : Mapper<ButtonApiModel?, Button?>() {

    override fun map(from: ButtonApiModel?): Button? =
        from?.let {
            // Only an explicit disabled value of true turns enabled off; a missing flag means the
            // button is enabled.
            Button(
                title = from.title.orEmpty(),
                action = from.action.orEmpty(),
                type = getTypeOrUnknown(from.type),
                enabled = from.disabled != true,
                actionType = getActionTypeOrUnknown(from.actionType),
                code = from.code
            )
        }

    /**
     * Both lookups upper-case the string and return UNKNOWN for null or unmatched names instead of
     * throwing.
     */
    private fun getActionTypeOrUnknown(type: String?): Button.ActionType =
        type?.uppercase()?.runCatching { Button.ActionType.valueOf(this) }?.getOrNull()
            ?: Button.ActionType.UNKNOWN

    private fun getTypeOrUnknown(type: String?): Button.Type =
        type?.uppercase()?.runCatching { Button.Type.valueOf(this) }?.getOrNull()
            ?: Button.Type.UNKNOWN
}
