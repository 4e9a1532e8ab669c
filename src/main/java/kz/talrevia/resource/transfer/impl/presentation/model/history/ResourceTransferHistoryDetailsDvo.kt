/*
 * Models rows of the history list: a Header carries a title, and Content wraps one domain history
 * item, so a single list can mix both kinds.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.history

import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory

sealed interface ResourceTransferHistoryDetailsDvo {

    data class Header(val title: String) : ResourceTransferHistoryDetailsDvo
    data class Content(
        val value: ResourceTransferHistory.History.HistoryItem
    ) : ResourceTransferHistoryDetailsDvo

}
