/*
 * Converts a domain category offer into its display model by delegating to two injected mappers.
 * The tab info is mapped only when present, and every offer is mapped in its original order.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.category

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.category.CategoryOfferDvo
import kz.zalvafen.obm.offer.impl.domain.model.category.CategoryOffer
import kz.zalvafen.obm.offer.impl.presentation.mapper.offer.OfferDvoMapper

internal class CategoryOfferDvoMapper(
    private val offerDvoMapper: OfferDvoMapper,
    private val tabInfoDvoMapper: TabInfoDvoMapper
) : Mapper<CategoryOffer, CategoryOfferDvo>() {

    override fun map(from: CategoryOffer): CategoryOfferDvo = CategoryOfferDvo(
        tabInfo = from.tabInfo?.let(tabInfoDvoMapper::map),
        offers = from.offers.map(offerDvoMapper::map)
    )
}
