package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Each snackbar queued on hostState is drawn by ComposableSingletonsAuthOtpScreenKt.snackbar, the error snackbar.
 */
internal val authOtpSnackbarHost: @Composable (SnackbarHostState) -> Unit = { hostState ->
    SnackbarHost(hostState, snackbar = ComposableSingletonsAuthOtpScreenKt.snackbar)
}
