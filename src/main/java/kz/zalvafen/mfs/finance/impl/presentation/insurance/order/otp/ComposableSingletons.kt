package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import androidx.compose.runtime.Composable

/**
 * Two identical preview lambdas rendering OrderOtpScreen with mock state and a no-op action
 * handler.
 */
object ComposableSingletons {

    internal val lambda433654592: @Composable (() -> Unit) = @Composable {
        OrderOtpScreen(uiState = mockUiState(), onAction = {})
    }

    internal val lambda1846457280: @Composable (() -> Unit) = @Composable {
        OrderOtpScreen(uiState = mockUiState(), onAction = {})
    }
}
