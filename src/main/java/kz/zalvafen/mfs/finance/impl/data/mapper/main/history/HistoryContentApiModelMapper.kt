package kz.zalvafen.mfs.finance.impl.data.mapper.main.history

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.main.history.HistoryContentApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.HistoryContent

internal class HistoryContentApiModelMapper(
    private val historyDetailsApiModelMapper: HistoryDetailsApiModelMapper
) : Mapper<HistoryContentApiModel, HistoryContent>() {

    override fun map(from: HistoryContentApiModel): HistoryContent {
        // A missing limit, offset or total becomes 0 and a missing list becomes empty, so callers
        // never see null.
        return HistoryContent(
            limit = from.limit ?: 0,
            offset = from.offset ?: 0,
            total = from.total ?: 0,
            history = from.historyDetails?.map {
                // Each element, even a null one, goes through the details mapper, which accepts
                // null.
                historyDetailsApiModelMapper.map(it)
            } ?: emptyList()
        )
    }
}
