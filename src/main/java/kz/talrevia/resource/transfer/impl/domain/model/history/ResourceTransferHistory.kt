/*
 * Domain model for the transfer history screen: a state, an optional header, a button for the
 * empty case, and history grouped into titled sections of items.
 */
package kz.talrevia.resource.transfer.impl.domain.model.history

import kz.talrevia.resource.transfer.api.domain.model.resource.ResourceType
import kz.zalvafen.core.domain.model.button.Button

data class ResourceTransferHistory(
    val state: State,
    val icon: String?,
    val title: String?,
    val subtitle: String?,
    val emptyActionButton: Button?,
    val history: List<History>
) {
    data class History(
        val title: String,
        val items: List<HistoryItem>
    ) {
        data class HistoryItem(
            val icon: String,
            val title: String,
            val msisdn: String,
            val price: String?,
            val time: String,
            val amount: Float,
            val type: ResourceType
        )
    }

    /**
     * The states carry no data. Nothing in this model ties EMPTY to an empty history list.
     */
    enum class State {
        FILLED,
        EMPTY,
        UNKNOWN
    }
}
