/*
 * Converts a button API model into a domain Button, or null when the input is null or invalid. A
 * button is valid only with a non-null title and action and a type string matching a Button.Type
 * constant other than UNKNOWN. Type and action type names are matched after uppercasing.
 */
package kz.zalvafen.core.api.mapper.button

import kz.zalvafen.core.api.model.button.ButtonApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.isNotNull

class ButtonApiModelMapper : Mapper<ButtonApiModel, Button>() {

    override fun map(from: ButtonApiModel?): Button? =
        if (from != null) {
            if (from.isValidData()) {
                // The !! assertions rely on isValidData having checked title and action. A missing
                // disabled flag leaves the button enabled.
                Button(
                    title = from.title!!,
                    action = from.action!!,
                    type = from.type.getTypeOrUnknown(),
                    enabled = from.disabled != true,
                    code = from.code,
                    actionType = from.actionType.getActionTypeOrUnknown()
                )
            } else {
                null
            }
        } else {
            null
        }

    private fun ButtonApiModel?.isValidData(): Boolean =
        this?.title.isNotNull() && this?.action.isNotNull() && this?.type.getTypeOrUnknown() != Button.Type.UNKNOWN

    // If button has a type then use it, if not - unknown
    private fun String?.getTypeOrUnknown() =
        this?.let {
            runCatching { Button.Type.valueOf(uppercase()) }.getOrNull()
        } ?: Button.Type.UNKNOWN

    // If button has an ActionType then use it, if not - unknown
    private fun String?.getActionTypeOrUnknown() =
        this?.let {
            runCatching { Button.ActionType.valueOf(uppercase()) }.getOrNull()
        } ?: Button.ActionType.UNKNOWN
}
