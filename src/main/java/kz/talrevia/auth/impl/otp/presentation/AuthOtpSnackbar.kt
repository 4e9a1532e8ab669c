/*
 * Draws one queued snackbar as an error-styled SnackbarWidget that shows the snackbar's message
 * and a close icon. ComposableSingletonsAuthOtpScreenKt exposes it as snackbar, and the OTP
 * snackbar host draws each queued snackbar through it.
 */
package kz.talrevia.auth.impl.otp.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Tapping the close icon calls performAction, which resumes the showSnackbar call that queued this
 * data with an action-performed result.
 */
internal val authOtpSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    SnackbarWidget(
        SnackbarAction.Icon(rememberVectorPainter(Icons.Default.Close)) { data.performAction() },
        SnackbarType.Error,
        data.message,
        Modifier
            .testTagAsId("authOtpScreenSnackbarWidget")
            .padding(LocalAppTheme.spacing.paddingS)
    )
}
