package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item content for the chips row of the input widget at [inputIndex]: each index draws the chip at
 * that position through [ChipItemContent].
 */
internal fun List<ParkingUiState.InputWidget.Chip>.inputWidgetChipItem(
    inputIndex: Int,
    widget: ParkingUiState.InputWidget,
    onAction: (ParkingAction) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit {
    val content = ChipItemContent(this, inputIndex, widget, onAction)
    return { itemIndex -> content(this, itemIndex) }
}
