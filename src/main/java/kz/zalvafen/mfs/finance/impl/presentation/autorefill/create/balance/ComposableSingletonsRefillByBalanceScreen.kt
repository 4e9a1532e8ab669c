/*
 * Holds a composable that shows the refill-by-balance screen with default state, ignoring actions.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

import androidx.compose.runtime.Composable

internal val refillByBalanceScreenLambda: @Composable () -> Unit = {
    RefillByBalanceScreen(
        uiState = RefillByBalanceUiState(),
        onAction = {},
    )
}
