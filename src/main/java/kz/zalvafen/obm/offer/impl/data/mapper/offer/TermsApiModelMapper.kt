/*
 * Converts a nullable terms response into Terms. It returns null only for a null input and passes
 * a missing title or link on as an empty string.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.model.offer.TermsApiModel
import kz.zalvafen.obm.offer.impl.domain.model.offer.Terms

internal class TermsApiModelMapper : Mapper<TermsApiModel?, Terms?>() {
    override fun map(from: TermsApiModel?): Terms? {
        return from?.run {
            Terms(
                title = title.orEmpty(),
                link = link.orEmpty()
            )
        }
    }
}
