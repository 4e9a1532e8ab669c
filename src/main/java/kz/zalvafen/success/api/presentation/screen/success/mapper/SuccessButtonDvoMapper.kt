/*
 * Maps a core Button to a SuccessButtonDvo field by field. Only the code changes, with a null code
 * becoming an empty string; actionType is already typed and passes through unchanged.
 */
package kz.zalvafen.success.api.presentation.screen.success.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.success.api.presentation.screen.success.model.SuccessButtonDvo

class SuccessButtonDvoMapper : Mapper<Button, SuccessButtonDvo>() {
    override fun map(from: Button): SuccessButtonDvo = SuccessButtonDvo(
        title = from.title,
        action = from.action,
        code = from.code.orEmpty(),
        type = from.type,
        enabled = from.enabled,
        actionType = from.actionType
    )
}
