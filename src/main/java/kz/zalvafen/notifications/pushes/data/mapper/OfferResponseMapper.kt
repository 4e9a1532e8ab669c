/*
 * Flattens an offer response into OfferData, reading all three texts from its nested data object.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.notifications.pushes.data.model.OfferResponseApi
import kz.zalvafen.notifications.pushes.domain.model.OfferData

/**
 * An offer's content; missing texts become empty strings.
 */
class OfferResponseMapper : Mapper<OfferResponseApi, OfferData>() {

    /**
     * A null data object gives three empty strings, and each null text is replaced on its own.
     */
    override fun map(from: OfferResponseApi): OfferData = OfferData(
        imageLink = from.data?.imageLink ?: String.empty,
        title = from.data?.title ?: String.empty,
        description = from.data?.description ?: String.empty,
    )
}
