/*
 * Builds the domain OffersBlock from its nullable API model. The block title and each offer are
 * mapped through the private mapOffer, and any missing value falls back to an empty string, an
 * empty list or an enum default.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.main.operations

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.finance.impl.data.model.main.operations.OfferApiModel
import kz.zalvafen.mfs.finance.impl.data.model.main.operations.OffersBlockApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.OffersBlock

internal class OffersBlockApiModelMapper : Mapper<OffersBlockApiModel?, OffersBlock>() {

    override fun map(from: OffersBlockApiModel?): OffersBlock {
        // A null block or missing offers list gives an empty list. A null entry inside the list
        // still becomes an Offer with empty code, path and link.
        return OffersBlock(
            title = from?.title.orEmpty(),
            offers = from?.offers?.map { offer ->
                mapOffer(offer)
            } ?: emptyList()
        )
    }

    private fun mapOffer(offer: OfferApiModel?): Offer {
        // Type and image format are resolved through the OrDefault lookups, which get an empty
        // string when the value is missing. An Image is built even when the API sends none.
        return Offer(
            code = offer?.code.orEmpty(),
            type = FinanceOperationType.getOperationTypeOrDefault(offer?.type.orEmpty()),
            path = offer?.path.orEmpty(),
            image = Offer.Image(
                link = offer?.image?.link.orEmpty(),
                format =
                Offer.Image.Format.getFormatOrDefault(offer?.image?.format.orEmpty())
            )
        )
    }
}
