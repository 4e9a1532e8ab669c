/*
 * Converts a nullable button response into an OfferButton. It returns null only for a null input
 * and replaces a missing title, action or type with an empty string, so every field it passes is
 * non-null.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.common

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.model.common.OfferButtonApiModel
import kz.zalvafen.obm.offer.impl.domain.model.common.OfferButton

internal class OfferButtonApiModelMapper : Mapper<OfferButtonApiModel?, OfferButton?>() {
    override fun map(from: OfferButtonApiModel?): OfferButton? {
        return from?.run {
            OfferButton(
                title = title.orEmpty(),
                action = action.orEmpty(),
                type = type.orEmpty()
            )
        }
    }
}
