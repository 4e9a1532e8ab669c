/*
 * Holds the screen's title, offered items and current selection, defaulting to an empty title, no
 * items and no selection.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period

import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo

data class BrokerPeriodUiState(
    val toolbarTitle: String = String.getEmpty(),
    val items: ImmutableList<OrderDvo.InputItemDvo> = immutableListOf(),
    val selectedItem: OrderDvo.InputItemDvo? = null
) {
    /**
     * Computed on every read, so it always follows selectedItem and is never stored separately.
     */
    val isButtonEnabled: Boolean
        get() = selectedItem != null
}
