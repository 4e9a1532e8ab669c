/*
 * Holds two composable lambdas: one renders PaymentListScreen with a title-only state and a no-op
 * action handler; the other renders ScreenShimmer.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories

import androidx.compose.runtime.Composable

object ComposableSingletonsPaymentListScreen {
    internal val previewLambda: @Composable () -> Unit = {
        val state = PaymentListUiState(
            title = "Title",
        )
        PaymentListScreen(
            uiState = state,
            onAction = {},
        )
    }

    internal val shimmerLambda: @Composable () -> Unit = {
        ScreenShimmer()
    }
}
