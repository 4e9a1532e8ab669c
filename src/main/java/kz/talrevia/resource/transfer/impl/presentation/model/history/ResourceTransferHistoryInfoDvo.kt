/*
 * Models the two states of the history area: Empty, with an icon, texts and an optional action
 * button, or Filled, with an optional custom period chip and the rows to show.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.history

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

sealed interface ResourceTransferHistoryInfoDvo {

    data class Empty(
        val icon: String,
        val title: String,
        val subtitle: String,
        val action: Button?
    ) : ResourceTransferHistoryInfoDvo

    /**
     * Both fields have defaults, so Filled() has an empty row list and no custom period chip.
     */
    data class Filled(
        val customPeriodOption: ResourceTransferHistoryFilterDvo? = null,
        val history: ImmutableList<ResourceTransferHistoryDetailsDvo> = immutableListOf()
    ) : ResourceTransferHistoryInfoDvo

}
