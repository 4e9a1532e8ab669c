/*
 * Badge sizes pair a fixed dimension with a count. XSmall has none, so Counter draws an empty 8dp
 * dot.
 */
package kz.zalvafen.core.ui.compose.widget.counter

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class CounterSize(val dp: Dp, open val count: Int?) {
    data class Medium(override val count: Int) : CounterSize(24.dp, count)
    data class Small(override val count: Int) : CounterSize(20.dp, count)
    object XSmall : CounterSize(8.dp, null)
}
