/*
 * Converts a domain Highlight into its presentation HighlightDvo by copying the title, icon URL
 * and color exactly as they are, with no formatting or null handling.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.offer.HighlightDvo
import kz.zalvafen.obm.offer.impl.domain.model.offer.Highlight

class HighlightDvoMapper : Mapper<Highlight, HighlightDvo>() {

    override fun map(from: Highlight): HighlightDvo {
        return HighlightDvo(
            title = from.title,
            iconUrl = from.iconUrl,
            color = from.color
        )
    }

}
