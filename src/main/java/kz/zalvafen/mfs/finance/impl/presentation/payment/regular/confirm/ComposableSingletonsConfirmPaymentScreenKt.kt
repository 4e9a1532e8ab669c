package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm

import androidx.compose.runtime.Composable

/**
 * Fixed sample title and amount, so this content needs no view model.
 */
internal object ComposableSingletonsConfirmPaymentScreenKt {

    // Sample screen content with a no-op action handler
    val lambda: @Composable () -> Unit = {
        val state = ConfirmPaymentUiState("Пополнение Онай", "2000")
        ConfirmPaymentScreen(state, {})
    }
}
