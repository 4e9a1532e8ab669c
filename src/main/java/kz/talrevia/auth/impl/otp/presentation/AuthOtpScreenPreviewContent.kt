/*
 * Renders AuthOtpScreen with a default AuthOtpUiState and an empty lambda for previews.
 */
package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.runtime.Composable

internal val authOtpScreenPreviewContent: @Composable () -> Unit = {
    AuthOtpScreen(AuthOtpUiState(), {})
}
