/*
 * Converts a nullable tag response into a Tag. A missing title or color becomes an empty string,
 * and a null input gives null.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.model.offer.TagApiModel
import kz.zalvafen.obm.offer.impl.domain.model.offer.Tag

internal class TagApiModelMapper : Mapper<TagApiModel?, Tag?>() {
    override fun map(from: TagApiModel?): Tag? {
        return from?.run {
            Tag(
                title = title.orEmpty(),
                color = color.orEmpty()
            )
        }
    }
}
