/*
 * Converts domain Terms into a TermsDvo by copying the title and link; OfferDvoMapper calls it
 * only when an offer has terms.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.offer.TermsDvo
import kz.zalvafen.obm.offer.impl.domain.model.offer.Terms

class TermsDvoMapper : Mapper<Terms, TermsDvo>() {

    override fun map(from: Terms): TermsDvo {
        return TermsDvo(
            title = from.title,
            link = from.link
        )
    }
}
