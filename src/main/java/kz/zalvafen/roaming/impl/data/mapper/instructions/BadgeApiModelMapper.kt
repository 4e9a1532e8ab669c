/*
 * Converts a badge entry into a domain Badge, or into null for a null input, so callers can drop
 * it with mapNotNull.
 */
package kz.zalvafen.roaming.impl.data.mapper.instructions

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.api.domain.model.instructions.Badge
import kz.zalvafen.roaming.impl.data.model.instructions.BadgeApiModel

internal class BadgeApiModelMapper : Mapper<BadgeApiModel, Badge>() {

    override fun map(from: BadgeApiModel?): Badge? {
        return if (from != null) {
            // Only title gets an empty default; type, code and icon pass through unchanged.
            Badge(
                title = from.title.orEmpty(),
                type = from.type,
                code = from.code,
                icon = from.icon
            )
        } else {
            null
        }
    }
}
