/*
 * Converts the safe API response into domain data, using the Mapper type from the domain models
 * package. Header and messages share one message conversion. History lists and messages default to
 * empty lists, while scalar fields stay nullable.
 */
package kz.evtedor.talrevia.ui.authorized.data.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.safe.SafeApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.safe.SafeHistoryApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.safe.SafeMessageApiModel
import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeData
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeHistoryData
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeMessageData

class SafeApiModelMapper : Mapper<SafeApiModel, SafeData>() {

    /**
     * The header goes through mapMessage, so a null header still produces a SafeMessageData, with
     * null icon and caption. historyTitle is copied as-is.
     */
    override fun map(from: SafeApiModel): SafeData {
        return SafeData(
            header = mapMessage(from.header),
            messages = mapMessagesList(from.messages),
            historyTitle = from.historyTitle,
            history = mapHistoryList(from.history)
        )
    }

    /**
     * A null list gives an empty list, and the order of the messages is kept.
     */
    private fun mapMessagesList(from: List<SafeMessageApiModel>?): List<SafeMessageData> {
        return from.orEmpty().map { data -> mapMessage(data) }
    }

    /**
     * Nullable input keeps the header case and list items on one path.
     */
    private fun mapMessage(from: SafeMessageApiModel?): SafeMessageData {
        return SafeMessageData(
            icon = from?.icon,
            caption = from?.caption
        )
    }

    private fun mapHistoryList(from: List<SafeHistoryApiModel>?): List<SafeHistoryData> {
        return from.orEmpty().map { data -> mapHistory(data) }
    }

    /**
     * Copies the period name and transfer without defaults, so a null entry gives null fields.
     */
    private fun mapHistory(from: SafeHistoryApiModel?): SafeHistoryData {
        return SafeHistoryData(
            periodName = from?.periodName,
            transfer = from?.transfer
        )
    }

}
