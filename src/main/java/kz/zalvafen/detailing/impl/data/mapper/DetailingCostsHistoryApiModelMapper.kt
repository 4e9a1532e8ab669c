/*
 * Converts the wrapped cost-history response into the domain DetailingCostsHistory by walking the
 * title, then each day, then each cost inside that day. Missing strings become empty and missing
 * lists become empty, so only a null wrapper yields null.
 */
package kz.zalvafen.detailing.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.detailing.impl.data.model.DetailingCostsHistoryApiModel
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsHistory

class DetailingCostsHistoryApiModelMapper :
    Mapper<DataApiModel<DetailingCostsHistoryApiModel>, DetailingCostsHistory>() {

    override fun map(from: DataApiModel<DetailingCostsHistoryApiModel>?): DetailingCostsHistory? {
        // A null wrapper gives null. A wrapper whose data is null still gives a history with an
        // empty title and no days.
        return from?.let { data ->
            DetailingCostsHistory(
                title = data.data?.title.orEmpty(),
                days = data.data?.days?.map(::mapDays) ?: emptyList()
            )
        }
    }

    /**
     * A null day entry maps to a day with an empty date and no costs instead of being dropped, so
     * the day count is kept.
     */
    private fun mapDays(days: DetailingCostsHistoryApiModel.DaysApiModel?): DetailingCostsHistory.Days {
        return DetailingCostsHistory.Days(
            date = days?.date.orEmpty(),
            costs = days?.costs?.map(::mapCosts) ?: emptyList()
        )
    }

    private fun mapCosts(costs: DetailingCostsHistoryApiModel.CostsApiModel?): DetailingCostsHistory.Costs {
        return DetailingCostsHistory.Costs(
            iconUrl = costs?.iconUrl.orEmpty(),
            name = costs?.name.orEmpty(),
            description = costs?.description.orEmpty(),
            amount = costs?.amount.orEmpty(),
            type = costs?.type.orEmpty(),
            time = costs?.time.orEmpty(),
            mfsId = costs?.mfsId.orEmpty()
        )
    }
}
