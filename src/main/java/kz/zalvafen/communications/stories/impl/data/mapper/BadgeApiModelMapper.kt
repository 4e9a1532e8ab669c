/*
 * Converts a nullable badge payload into a domain Badge, returning null when the payload itself is
 * absent and empty strings when only its type or title is missing.
 */
package kz.zalvafen.communications.stories.impl.data.mapper

import kz.zalvafen.communications.stories.api.domain.model.Badge
import kz.zalvafen.communications.stories.impl.data.model.BadgeApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class BadgeApiModelMapper : Mapper<BadgeApiModel, Badge>() {

    override fun map(from: BadgeApiModel?): Badge? = from?.let {
        Badge(
            type = it.type.orEmpty(),
            title = it.title.orEmpty(),
        )
    }
}
