/*
 * Turns one offer category into an offer tab, and gives null when the input is null, has no tab
 * info, or has no offers.
 */
package kz.talrevia.tariff.impl.presentation.mapper.list

import kz.talrevia.tariff.impl.presentation.model.list.TariffListTabDvo.OfferCategory
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.category.CategoryOfferDvo

internal class TariffListOfferTabMapper : Mapper<CategoryOfferDvo, OfferCategory>() {

    override fun map(from: CategoryOfferDvo?): OfferCategory? {
        return from?.let {
            val tab = it.tabInfo ?: return null
            if (it.offers.isEmpty()) return null

            return OfferCategory(title = tab.title, code = tab.code, offers = it.offers)
        }
    }

}
