/*
 * Describes one history filter chip: its text, code, optional icon and selection state. By default
 * the chip has no icon and hides its close button.
 */
package kz.talrevia.resource.transfer.impl.presentation.model.history

import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class ResourceTransferHistoryFilterDvo(
    val title: ResourceText,
    val code: HistoryFilterCode,
    val icon: ResourceImage? = null,
    val isCloseButtonVisible: Boolean = false,
    val isSelected: Boolean,
)
