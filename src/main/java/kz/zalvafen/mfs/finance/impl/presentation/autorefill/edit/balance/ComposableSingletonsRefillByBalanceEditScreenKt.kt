package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

import androidx.compose.runtime.Composable

// Screen content rendered with the default state and a no-op action handler.
internal object ComposableSingletonsRefillByBalanceEditScreenKt {
    /**
     * Kept as one object property, so every caller reuses the same lambda instance.
     */
    val refillByBalanceEditScreenPreview: @Composable () -> Unit = {
        RefillByBalanceEditScreen(RefillByBalanceEditUiState(), {})
    }
}
