package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

// Shared composable lambdas of the OTP screen
internal object ComposableSingletonsAuthOtpScreenKt {
    val toolbar: @Composable () -> Unit = authOtpToolbar
    val snackbar: @Composable (SnackbarData) -> Unit = authOtpSnackbar
    /**
     * [snackbarHost] draws every snackbar through [snackbar], so a change to [snackbar] changes what the host
     * shows.
     */
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = authOtpSnackbarHost
    val screenPreviewContent: @Composable () -> Unit = authOtpScreenPreviewContent
}
