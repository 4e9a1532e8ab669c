package kz.talrevia.core.ui.compose.base

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalView
import androidx.core.view.ViewCompat
import kotlin.math.abs

/**
 * A [ViewInteropNestedScrollConnection] for the view that hosts the composition, so that a
 * scrolling composable also scrolls the views around it (a bottom sheet, a collapsing toolbar).
 */
@Composable
fun rememberViewInteropNestedScrollConnection(
    view: View = LocalView.current,
): NestedScrollConnection = remember(view) { ViewInteropNestedScrollConnection(view) }

/**
 * The View scroll axes along which this offset moves; a component under half a pixel does not
 * count.
 */
internal fun Offset.guessScrollAxis(): Int {
    var axes = ViewCompat.SCROLL_AXIS_NONE
    if (abs(x) >= 0.5f) axes = axes or ViewCompat.SCROLL_AXIS_HORIZONTAL
    if (abs(y) >= 0.5f) axes = axes or ViewCompat.SCROLL_AXIS_VERTICAL
    return axes
}

/**
 * A drag by the user is a touch scroll for Views; a fling or any other source is not.
 */
internal fun NestedScrollSource.toViewType(): Int =
    if (this == NestedScrollSource.UserInput) ViewCompat.TYPE_TOUCH else ViewCompat.TYPE_NON_TOUCH

/**
 * Turns the distances that the View parent consumed ([consumed], in View direction) into a Compose
 * offset, never more than [available] on either axis.
 */
internal fun toOffset(consumed: IntArray, available: Offset): Offset {
    val x = consumed[0] * -1f
    val y = consumed[1] * -1f
    return Offset(
        x = if (available.x >= 0f) x.coerceIn(0f, available.x) else x.coerceIn(available.x, 0f),
        y = if (available.y >= 0f) y.coerceIn(0f, available.y) else y.coerceIn(available.y, 0f),
    )
}
