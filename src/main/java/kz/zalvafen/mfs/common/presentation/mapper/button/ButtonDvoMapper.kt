package kz.zalvafen.mfs.common.presentation.mapper.button

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mfs.common.presentation.model.button.ButtonDvo

/**
 * Copies the title, action, type and action type of a button one-to-one.
 */
class ButtonDvoMapper : Mapper<Button, ButtonDvo>() {

    override fun map(from: Button): ButtonDvo {
        return with(from) {
            ButtonDvo(
                title = title,
                action = action,
                type = type,
                actionType = actionType
            )
        }
    }
}
