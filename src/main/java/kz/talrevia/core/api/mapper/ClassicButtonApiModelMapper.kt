package kz.talrevia.core.api.mapper

import kz.talrevia.core.api.model.ClassicButtonApiModel
import kz.talrevia.core.domain.model.ButtonType
import kz.talrevia.core.domain.model.ClassicButton
import kz.zalvafen.core.domain.formatter.Mapper

/**
 * A button without a title or an action maps to null, as if absent. An unknown or missing type
 * becomes [ButtonType.UNKNOWN], and a missing enabled flag means enabled.
 */
@Suppress("DEPRECATION")
class ClassicButtonApiModelMapper : Mapper<ClassicButtonApiModel, ClassicButton>() {

    override fun map(from: ClassicButtonApiModel?): ClassicButton? {
        val title = from?.title ?: return null
        val action = from.action ?: return null
        return ClassicButton(
            title = title,
            type = from.type.toButtonType(),
            action = action,
            enabled = from.enabled ?: true,
        )
    }

    // uppercase makes the match case-insensitive; valueOf throws on an unknown name.
    private fun String?.toButtonType(): ButtonType =
        this?.let { runCatching { ButtonType.valueOf(it.uppercase()) }.getOrNull() } ?: ButtonType.UNKNOWN
}
