/*
 * Converts a nullable ExtraActionApiModel into a domain ExtraAction and returns null for null
 * input. A missing code, title or action becomes an empty string. The type and action type strings
 * are matched case-insensitively, with CHEVRON and UNKNOWN as the fallbacks.
 */
package kz.zalvafen.result.api.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button

private const val TYPE_SWITCHER = "SWITCHER"

class ExtraActionApiModelMapper :
    Mapper<kz.zalvafen.result.api.data.model.ExtraActionApiModel, kz.zalvafen.result.api.domain.model.ExtraAction>() {

    override fun map(from: kz.zalvafen.result.api.data.model.ExtraActionApiModel?) =
        from?.let {
            kz.zalvafen.result.api.domain.model.ExtraAction(
                code = it.code.orEmpty(),
                title = it.title.orEmpty(),
                subtitle = it.subtitle,
                iconUrl = it.iconUrl,
                type = it.type.getTypeOrUnknown(),
                actionType = it.actionType.getActionTypeOrUnknown(),
                action = it.action.orEmpty()
            )
        }

    private fun String?.getTypeOrUnknown(): kz.zalvafen.result.api.domain.model.ExtraAction.Type {
        // uppercase() makes the match case-insensitive, so "switcher" gives SWITCHER, while null
        // or any other value, such as "chevron", gives CHEVRON.
        return when (this?.uppercase()) {
            TYPE_SWITCHER -> kz.zalvafen.result.api.domain.model.ExtraAction.Type.SWITCHER
            else -> kz.zalvafen.result.api.domain.model.ExtraAction.Type.CHEVRON
        }
    }

    private fun String?.getActionTypeOrUnknown() =
        Button.ActionType.entries.firstOrNull {
            // Compares enum names with the uppercased string, so "close" matches an entry named
            // CLOSE if one exists; null never matches.
            it.name == this?.uppercase()
        } ?: Button.ActionType.UNKNOWN

}
