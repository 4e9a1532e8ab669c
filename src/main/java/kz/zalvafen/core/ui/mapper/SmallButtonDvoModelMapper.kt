package kz.zalvafen.core.ui.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.extension.convertToSmallButtonType
import kz.zalvafen.core.ui.model.button.ButtonDvo

/**
 * Maps a button to a small button; main types take the matching small style.
 */
class SmallButtonDvoModelMapper : Mapper<Button, ButtonDvo.SmallButton>() {

    override fun map(from: Button): ButtonDvo.SmallButton =
        ButtonDvo.SmallButton(
            title = from.title,
            action = from.action,
            type = from.type.convertToSmallButtonType(),
            enabled = from.enabled,
            actionType = from.actionType,
            code = from.code,
        )
}
