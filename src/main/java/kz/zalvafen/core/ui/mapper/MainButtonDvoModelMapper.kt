package kz.zalvafen.core.ui.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.extension.convertToMainButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo

/**
 * Maps a button to a main (full-width) button; small types take the matching main style.
 */
class MainButtonDvoModelMapper : Mapper<Button, ButtonDvo.MainButton>() {

    override fun map(from: Button): ButtonDvo.MainButton =
        ButtonDvo.MainButton(
            title = from.title,
            action = from.action,
            type = from.type.convertToMainButtonType(),
            enabled = from.enabled,
            actionType = from.actionType,
            code = from.code,
        )
}
