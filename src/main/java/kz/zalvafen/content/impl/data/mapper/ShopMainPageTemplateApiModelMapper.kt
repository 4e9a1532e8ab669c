/*
 * Reads the shop main page display rules into flags for filters, sorting and search, plus the
 * catalog installment plan.
 */
package kz.zalvafen.content.impl.data.mapper

import kz.zalvafen.content.api.domain.model.ShopMainPageTemplate
import kz.zalvafen.content.impl.data.model.ShopMainPageTemplateApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ShopMainPageTemplateApiModelMapper : Mapper<ShopMainPageTemplateApiModel, ShopMainPageTemplate>() {

    /**
     * The defaults differ per flag: with no rules or show block, filters are hidden while sorting
     * and search are shown. installmentPlan stays null without a catalog.
     */
    override fun map(from: ShopMainPageTemplateApiModel) = ShopMainPageTemplate(
        showFilters = from.rules?.show?.filters ?: false,
        showSorting = from.rules?.show?.sorting ?: true,
        showSearch = from.rules?.show?.search ?: true,
        installmentPlan = from.rules?.catalog?.installmentPlan,
    )
}
