/*
 * Converts safe domain data into its UI model, replacing missing lists with empty ones and passing
 * nullable fields through unchanged. Null elements do not cause a failure: each becomes a UI item
 * whose fields are all null.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.mappers

import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeData
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeHistoryData
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeMessageData
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeHistoryUi
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeMessageUi
import kz.evtedor.talrevia.ui.authorized.presentation.home.main.uiModel.safe.SafeUi

class SafeDataToUiMapper : Mapper<SafeData, SafeUi>() {
    override fun map(from: SafeData): SafeUi {

        // A null header still yields a message object, with a null icon and caption.
        val header = mapMessage(from.header)
        // The elvis here and orEmpty inside the helpers both turn a null list into an empty
        // result.
        val messages = mapMessagesList(from.messages ?: listOf())
        val history = mapHistoryList(from.history ?: listOf())
        val historyTitle = from.historyTitle


        return SafeUi(
            header = header,
            messages = messages,
            historyTitle = historyTitle,
            history = history
        )
    }

    /**
     * Keeps size and order: n entries give n messages, null entries included.
     */
    private fun mapMessagesList(from: List<SafeMessageData?>?): List<SafeMessageUi> {
        val result = ArrayList<SafeMessageUi>()

        from.orEmpty().forEach {
            result.add(mapMessage(it))
        }

        return result
    }

    private fun mapMessage(from: SafeMessageData?) = SafeMessageUi(
        icon = from?.icon,
        caption = from?.caption
    )

    /**
     * Works like the messages list: a null history entry becomes an item with a null period name
     * and transfer.
     */
    private fun mapHistoryList(from: List<SafeHistoryData?>?): List<SafeHistoryUi> {
        val result = ArrayList<SafeHistoryUi>()

        from.orEmpty().forEach {
            result.add(mapHistory(it))
        }

        return result
    }

    private fun mapHistory(from: SafeHistoryData?) = SafeHistoryUi(
        periodName = from?.periodName,
        transfer = from?.transfer
    )
}
