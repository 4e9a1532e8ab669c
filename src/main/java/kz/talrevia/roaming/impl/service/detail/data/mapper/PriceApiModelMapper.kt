/*
 * Converts a price API model into a domain Price; the price stays text with no parsing, and a null
 * icon, price or description becomes an empty string.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.PriceApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.Price
import kz.zalvafen.core.domain.formatter.Mapper

class PriceApiModelMapper : Mapper<PriceApiModel, Price>() {
    override fun map(from: PriceApiModel): Price {
        return Price(
            icon = from.icon ?: "",
            price = from.price ?: "",
            description = from.description ?: ""
        )
    }
}
