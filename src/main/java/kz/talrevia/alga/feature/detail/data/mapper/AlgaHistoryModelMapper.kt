/*
 * Converts a deserialized history response into the domain AlgaHistory, copying the title and
 * message and rebuilding each history entry.
 */
package kz.talrevia.alga.feature.detail.data.mapper

import kz.talrevia.alga.feature.detail.data.models.AlgaHistoryApiModel
import kz.talrevia.alga.feature.detail.domain.models.AlgaHistory
import kz.talrevia.alga.feature.detail.domain.models.HistoryItem
import kz.zalvafen.core.domain.formatter.Mapper

class AlgaHistoryModelMapper: Mapper<AlgaHistoryApiModel, AlgaHistory>() {

    override fun map(from: AlgaHistoryApiModel): AlgaHistory {

        return with(from) {
            // A null items list maps to an empty list. Otherwise entries keep their order, and the
            // API's subtitle goes into subTitle.
            AlgaHistory(
                title = data.title,
                message = data.message,
                items = data.items.orEmpty().map { item ->
                    HistoryItem(
                        title = item.title,
                        subTitle = item.subtitle,
                        date = item.date,
                        resource = item.resource,
                        win = item.win
                    )
                }
            )
        }
    }
}
