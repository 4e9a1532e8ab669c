/*
 * Renders one chip of a parking input widget as a lazy-list item. It reports chip clicks and
 * close-icon clicks to onAction, identified by widget index and item index.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.extension.testTagAsId

internal class ChipItemContent(
    private val items: List<Any>,
    private val widgetIndex: Int,
    private val inputWidgetData: ParkingUiState.InputWidget,
    private val onAction: (ParkingAction) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // Every entry in items must be a Chip, or this cast throws ClassCastException; itemIndex
        // must also be within bounds.
        val chip = items[itemIndex] as ParkingUiState.InputWidget.Chip
        // A chip shows as selected when it equals selectedChip. The test tag pairs both indices,
        // e.g. ParkingScreenChipWidget_2_0 for widget 2, item 0.
        ChipWidget(
            modifier = Modifier.testTagAsId("ParkingScreenChipWidget_${widgetIndex}_${itemIndex}"),
            name = chip.text,
            selected = inputWidgetData.selectedChip == chip,
            onClick = { onAction(ParkingAction.OnChipClicked(widgetIndex, itemIndex)) },
            // Only deletable chips show a close icon
            trailingIcon = if (chip.isDeletable) rememberVectorPainter(Icons.Default.Close) else null,
            onTrailingClick = {
                onAction(ParkingAction.OnChipTrailingIconClicked(widgetIndex, itemIndex))
            }
        )
    }
}
