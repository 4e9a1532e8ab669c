/*
 * Converts the wrapped cost-summary response into DetailingCostsSummary by mapping filters and
 * categories item by item and copying info. Unlike the history mapper, map never returns null:
 * absent data yields empty lists and an empty info string.
 */
package kz.zalvafen.detailing.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.detailing.impl.data.model.DetailingCostsSummaryApiModel
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsSummary

class DetailingCostsSummaryApiModelMapper :
    Mapper<DataApiModel<DetailingCostsSummaryApiModel>, DetailingCostsSummary>() {

    override fun map(from: DataApiModel<DetailingCostsSummaryApiModel>?): DetailingCostsSummary {
        // The arguments are passed by position, so they must stay in the constructor's order of
        // filters, info, categories.
        return DetailingCostsSummary(
            from?.data?.filters?.map(::mapFilters).orEmpty(),
            from?.data?.info.orEmpty(),
            from?.data?.categories?.map(::mapCategories).orEmpty()
        )
    }

    /**
     * A null filter still yields a Filter with all four fields empty, which keeps the list length
     * unchanged.
     */
    private fun mapFilters(filters: DetailingCostsSummaryApiModel.FilterApiModel?): DetailingCostsSummary.Filter {
        return DetailingCostsSummary.Filter(
            type = filters?.type.orEmpty(),
            name = filters?.name.orEmpty(),
            dateFrom = filters?.dateFrom.orEmpty(),
            dateTo = filters?.dateTo.orEmpty()
        )
    }

    private fun mapCategories(categories: DetailingCostsSummaryApiModel.CategoryApiModel?): DetailingCostsSummary.Category {
        return DetailingCostsSummary.Category(
            iconUrl = categories?.iconUrl.orEmpty(),
            type = categories?.type.orEmpty(),
            name = categories?.name.orEmpty(),
            details = categories?.details.orEmpty(),
        )
    }
}
