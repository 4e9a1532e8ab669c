/*
 * Converts a nullable highlight response into a Highlight. It returns null only for a null input
 * and passes a missing title, color or icon URL on as an empty string.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.model.offer.HighlightApiModel
import kz.zalvafen.obm.offer.impl.domain.model.offer.Highlight

internal class HighlightApiModelMapper : Mapper<HighlightApiModel?, Highlight?>() {
    override fun map(from: HighlightApiModel?): Highlight? {
        return from?.run {
            Highlight(
                title = title.orEmpty(),
                color = color.orEmpty(),
                iconUrl = iconUrl.orEmpty()
            )
        }
    }
}
