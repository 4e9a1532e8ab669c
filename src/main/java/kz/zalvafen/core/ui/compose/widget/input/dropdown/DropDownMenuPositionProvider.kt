/*
 * Converts a Dp offset to whole pixels once, at construction, and puts the popup's top-left corner
 * at the anchor's bottom-left corner shifted by that offset.
 */
package kz.zalvafen.core.ui.compose.widget.input.dropdown

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the dropdown popup just below the anchor, left-aligned, shifted by the given offset.
 */
internal class DropDownMenuPositionProvider(
    offset: DpOffset,
    density: Density,
) : PopupPositionProvider {
    private val xOffsetPx = with(density) { offset.x.roundToPx() }
    private val yOffsetPx = with(density) { offset.y.roundToPx() }

    /**
     * The result depends only on anchor bounds and the stored offset, so window size, layout
     * direction and popup size do not change it; for example, anchor left 100 and bottom 300 with
     * offset (0, 4.dp) at density 2 gives (100, 308).
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = IntOffset(
        x = anchorBounds.left + xOffsetPx,
        y = anchorBounds.bottom + yOffsetPx,
    )
}
