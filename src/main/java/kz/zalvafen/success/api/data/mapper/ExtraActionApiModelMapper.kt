/*
 * Maps an extra action API model to its domain model, returning null for null input. Code, title,
 * actionType and action default to empty, subtitle and iconUrl stay nullable, and the type string
 * becomes an enum.
 */
package kz.zalvafen.success.api.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.success.api.data.model.ExtraActionApiModel
import kz.zalvafen.success.api.domain.model.ExtraAction

class ExtraActionApiModelMapper : Mapper<ExtraActionApiModel, ExtraAction>() {

    override fun map(from: ExtraActionApiModel?): ExtraAction? {
        from ?: return null

        return ExtraAction(
            code = from.code.orEmpty(),
            title = from.title.orEmpty(),
            subtitle = from.subtitle,
            iconUrl = from.iconUrl,
            type = from.type.getTypeOrUnknown(),
            actionType = from.actionType.orEmpty(),
            action = from.action.orEmpty()
        )
    }

    /**
     * The match is exact and case-sensitive, so "Chevron", "" or null all give UNKNOWN.
     */
    private fun String?.getTypeOrUnknown(): ExtraAction.Type =
        when (this) {
            "chevron" -> ExtraAction.Type.CHEVRON
            "switcher" -> ExtraAction.Type.SWITCHER
            else -> ExtraAction.Type.UNKNOWN
        }
}
