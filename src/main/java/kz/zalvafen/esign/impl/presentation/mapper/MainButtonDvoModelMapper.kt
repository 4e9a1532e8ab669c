/*
 * Converts a domain button into a main-button display model. Every field is copied as it is except
 * the button type, which is translated.
 */
package kz.zalvafen.esign.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo

class MainButtonDvoModelMapper : Mapper<Button, ButtonDvo.MainButton>() {
    override fun map(from: Button): ButtonDvo.MainButton {
        return ButtonDvo.MainButton(
            title = from.title,
            action = from.action,
            type = mapMainButtonType(from.type),
            enabled = from.enabled,
            actionType = from.actionType,
            code = from.code
        )
    }

    /**
     * Only SECONDARY and TEXT have their own display types. Every other Button.Type value,
     * including any added later, falls back to Primary through the else branch.
     */
    private fun mapMainButtonType(buttonType: Button.Type): MainButtonType {
        return when (buttonType) {
            Button.Type.SECONDARY -> MainButtonType.Secondary
            Button.Type.TEXT -> MainButtonType.Text
            else -> MainButtonType.Primary
        }
    }
}
