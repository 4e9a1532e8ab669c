/*
 * Converts a domain Tag into a TagDvo by copying its title and color; OfferDvoMapper uses it for
 * both the top and the bottom tags.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.offer.TagDvo
import kz.zalvafen.obm.offer.impl.domain.model.offer.Tag

class TagDvoMapper : Mapper<Tag, TagDvo>() {

    override fun map(from: Tag): TagDvo {
        return TagDvo(
            title = from.title,
            color = from.color
        )
    }
}
