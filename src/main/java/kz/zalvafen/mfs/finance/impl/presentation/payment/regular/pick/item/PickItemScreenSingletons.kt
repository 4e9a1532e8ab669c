/*
 * Keeps one shared composable lambda that renders PickItemScreen with default state and a no-op
 * callback.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import androidx.compose.runtime.Composable

internal object PickItemScreenSingletons {
    val lambda: @Composable () -> Unit = @Composable {
        PickItemScreen(PickItemUiState()) {}
    }
}
