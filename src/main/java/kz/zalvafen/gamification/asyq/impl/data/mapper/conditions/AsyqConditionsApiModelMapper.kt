/*
 * Converts a nullable conditions API model into domain conditions, with an empty title when it is
 * absent. The description is split on line-break tags or newlines into trimmed, non-empty
 * paragraphs, and mapParagraph then strips any leading bullet marker from each one.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.conditions

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.gamification.asyq.impl.data.model.conditions.AsyqConditionsApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.conditions.AsyqConditions

internal class AsyqConditionsApiModelMapper : Mapper<AsyqConditionsApiModel?, AsyqConditions>() {

    /**
     * Example: "Rules<br/>&bull; Win\n " splits into "Rules", "&bull; Win" and " ". The last piece
     * trims to empty and is dropped, so the result is two paragraphs.
     */
    override fun map(from: AsyqConditionsApiModel?): AsyqConditions = AsyqConditions(
        title = from?.title ?: "",
        description = (from?.description ?: "")
            .split(LINE_BREAK_REGEX)
            .map(String::trim)
            .filter(String::isNotEmpty)
            .map(::mapParagraph),
    )

    // A paragraph counts as a bullet when a leading bullet marker was stripped.
    private fun mapParagraph(value: String): AsyqConditions.Paragraph {
        // The pattern is anchored with ^, so only a leading marker is removed. Comparing the
        // result with value shows whether anything was stripped.
        val text = value
            .replaceFirst(BULLET_PREFIX_REGEX, String.empty)
        return AsyqConditions.Paragraph(
            text = text,
            isBullet = text != value,
        )
    }
}
