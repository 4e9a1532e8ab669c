/*
 * Holds two preview lambdas that render the OTP order screen with mock state and a handler that
 * ignores every action. The two bodies are identical.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import androidx.compose.runtime.Composable

object ComposableSingletons {

    internal val tele2PreviewContent: @Composable (() -> Unit) = @Composable {
        OrderOtpScreen(uiState = mockUiState(), onAction = {})
    }

    internal val talreviaPreviewContent: @Composable (() -> Unit) = @Composable {
        OrderOtpScreen(uiState = mockUiState(), onAction = {})
    }
}
