/*
 * Bridges Compose nested scrolling to View nested scrolling through a lazily created
 * NestedScrollingChildHelper. Each Compose pre- or post-scroll starts a nested scroll on the
 * helper and dispatches the deltas, negated and rounded away from zero, to the View parent; what
 * the parent consumes lands in tmpArray and goes through toOffset. Flings are dispatched the same
 * way, and then the active nested scroll is stopped.
 */
package kz.talrevia.core.ui.compose.base

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Класс для возможности скроллить вью/фрагмент компос функцией
 */
class ViewInteropNestedScrollConnection(
    private val view: View
) : NestedScrollConnection {

    /**
     * Scratch buffer for the consumed x and y that the parent writes; it is shared by both scroll
     * callbacks.
     */
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) { IntArray(size = 2) }

    private val viewHelper = lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply { isNestedScrollingEnabled = true }
    }

    init {
        ViewCompat.setNestedScrollingEnabled(view, true)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (viewHelper.value.startNestedScroll(available.guessScrollAxis(), source.toViewType())) {
            // Cleared first so an old result never leaks in. With the rounding, available.y = 2.3
            // is sent as -3 and -2.3 as 3, so small fractions are never dropped to zero.
            tmpArray.fill(0)
            // Округление от нуля, с инверсией направления для View
            viewHelper.value.dispatchNestedPreScroll(
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1,
                tmpArray,
                null,
                source.toViewType()
            )
            return toOffset(tmpArray, available)
        }
        // If no nested scroll could be started, nothing is reported as consumed.
        return Offset.Zero
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (viewHelper.value.startNestedScroll(available.guessScrollAxis(), source.toViewType())) {
            tmpArray.fill(0)
            // Sends both what Compose already consumed and what is left, so the parent may take
            // the leftover part.
            viewHelper.value.dispatchNestedScroll(
                (if (consumed.x >= 0f) ceil(consumed.x) else floor(consumed.x)).toInt() * -1,
                (if (consumed.y >= 0f) ceil(consumed.y) else floor(consumed.y)).toInt() * -1,
                (if (available.x >= 0f) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0f) ceil(available.y) else floor(available.y)).toInt() * -1,
                null,
                source.toViewType(),
                tmpArray
            )
            return toOffset(tmpArray, available)
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Because of the short-circuit, the fling is dispatched only when the parent did not take
        // the pre-fling.
        val consumed = viewHelper.value.dispatchNestedPreFling(
            /* velocityX = */ available.x * -1f,
            /* velocityY = */ available.y * -1f
        ) || viewHelper.value.dispatchNestedFling(
            /* velocityX = */ available.x * -1f,
            /* velocityY = */ available.y * -1f,
            /* consumed = */ true
        )

        // Ends whichever nested scroll is active, checking type 0 before type 1.
        when {
            viewHelper.value.hasNestedScrollingParent(0) -> viewHelper.value.stopNestedScroll(0)
            viewHelper.value.hasNestedScrollingParent(1) -> viewHelper.value.stopNestedScroll(1)
        }

        // A consumed fling reports the whole velocity as used, otherwise none.
        return if (consumed) available else Velocity.Zero
    }
}
