/*
 * Lets a scrolling list collapse and restore a top bar by moving an offset state that the caller
 * owns and shares with its layout. Negative deltas are taken by the bar before the content
 * scrolls. Positive deltas reach the bar only after the content has used what it can.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

// Hides the top bar on upward scroll and shows it again on downward scroll,
// keeping its offset within [-topBarHeightPx, 0].
internal class ContentNestedScrollConnection(
    private val topBarHeightPxDelegate: MutableFloatState,
    private val topBarOffsetPxDelegate: MutableFloatState,
) : NestedScrollConnection {

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // With no positive height there is no range to move in, so nothing is consumed and the
        // content gets the whole delta.
        if (topBarHeightPxDelegate.floatValue <= 0f) return Offset.Zero
        // Positive deltas are skipped here so the content scrolls back first, and onPostScroll
        // reveals the bar with whatever is left over.
        if (available.y >= 0f) return Offset.Zero

        val currentOffset = topBarOffsetPxDelegate.floatValue
        val newOffset = (currentOffset + available.y)
            .coerceIn(-topBarHeightPxDelegate.floatValue, 0f)
        topBarOffsetPxDelegate.floatValue = newOffset

        // Only the part actually used is reported. With height 100, offset -90 and available.y
        // -30, the offset clamps to -100, so -10 is consumed and -20 goes on to the content.
        return Offset(0f, newOffset - currentOffset)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        if (topBarHeightPxDelegate.floatValue <= 0f) return Offset.Zero
        // Only leftover positive delta moves the bar, so it reappears only once the content cannot
        // use the scroll itself.
        if (available.y <= 0f) return Offset.Zero

        val currentOffset = topBarOffsetPxDelegate.floatValue
        val newOffset = (currentOffset + available.y)
            .coerceIn(-topBarHeightPxDelegate.floatValue, 0f)
        topBarOffsetPxDelegate.floatValue = newOffset

        return Offset(0f, newOffset - currentOffset)
    }
}
