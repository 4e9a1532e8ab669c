package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

// Shared composable lambdas of the OTP screen
internal object ComposableSingletonsAuthOtpScreenKt {
    val lambda1: @Composable () -> Unit = authOtpToolbar
    val lambda2: @Composable (SnackbarData) -> Unit = authOtpSnackbar
    /**
     * lambda3 draws every snackbar through lambda2, so a change to lambda2 changes what the host
     * shows.
     */
    val lambda3: @Composable (SnackbarHostState) -> Unit = authOtpSnackbarHost
    val lambda4: @Composable () -> Unit = authOtpScreenPreviewContent
}
