/*
 * Converts a nullable category response into a domain CategoryOffer. Each offer goes through
 * OfferApiModelMapper, and the tab info is built by a local extension.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.category

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.mapper.offer.OfferApiModelMapper
import kz.zalvafen.obm.offer.impl.data.model.category.CategoryOfferApiModel
import kz.zalvafen.obm.offer.impl.data.model.category.TabInfoApiModel
import kz.zalvafen.obm.offer.impl.domain.model.category.CategoryOffer
import kz.zalvafen.obm.offer.impl.domain.model.category.TabInfo

internal class CategoryOfferApiModelMapper(
    private val offerApiModelMapper: OfferApiModelMapper
) : Mapper<CategoryOfferApiModel?, CategoryOffer?>() {
    override fun map(from: CategoryOfferApiModel?): CategoryOffer? {
        // A null input gives null, not an empty category.
        return from?.run {
            CategoryOffer(
                tabInfo = tabInfo?.toTabInfo(),
                offers = offers.orEmpty()
                    .mapNotNull { offerApiModel ->
                        offerApiModelMapper.map(offerApiModel)
                    }
            )
        }
    }

    /**
     * A missing title or code is passed to TabInfo as an empty string.
     */
    private fun TabInfoApiModel.toTabInfo(): TabInfo {
        return TabInfo(
            title = title.orEmpty(),
            code = code.orEmpty()
        )
    }
}
