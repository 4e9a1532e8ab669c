/*
 * Maps a domain offer button to its display model, copying title and action and reducing the
 * free-form type string to one of two display types.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.common

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.common.OfferButtonDvo
import kz.zalvafen.obm.offer.impl.domain.model.common.OfferButton

class OfferButtonDvoMapper : Mapper<OfferButton, OfferButtonDvo>() {

    override fun map(from: OfferButton): OfferButtonDvo {
        // For example, "Primary" yields PRIMARY and "outline" yields SECONDARY; Kotlin's
        // uppercase() is locale-invariant, so the check does not vary with device language.
        return OfferButtonDvo(
            title = from.title,
            action = from.action,
            // Any type other than "primary" (case-insensitive) is shown as secondary
            type = if (from.type.uppercase() == "PRIMARY") OfferButtonDvo.Type.PRIMARY else OfferButtonDvo.Type.SECONDARY
        )
    }
}
