/*
 * Holds three composable lambdas for the refill balance screen as single values of one object: a
 * snackbar renderer that shows each SnackbarData as an error-styled widget with a close icon, and
 * two previews of RefillBalanceScreen that differ only in the UI state they pass.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarAction
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

object ComposableSingletons {
    internal val snackbarLambda: @Composable (data: SnackbarData) -> Unit =
        @Composable {
            // The painter is remembered, so the same instance is reused across recompositions.
            val icon = rememberVectorPainter(Icons.Default.Close)
            // Keyed on the snackbar data, so each new snackbar gets its own callback, and that
            // callback dismisses exactly the data it was created for.
            val onDismiss = remember(it) { { it.dismiss() } }

            // Padding comes from the theme's spacing read through LocalAppThemeV3, so it follows
            // whichever theme is provided.
            SnackbarWidget(
                action = SnackbarAction.Icon(icon = icon, onDismiss = onDismiss),
                type = SnackbarType.Error,
                message = it.message,
                modifier = Modifier
                    .testTagAsId("RefillBalanceSnackbar")
                    .padding(LocalAppThemeV3.spacing.brandSpace100),
            )
        }

    /**
     * Preview with the refill button enabled; the listener ignores every action.
     */
    internal val previewLambda: @Composable () -> Unit = {
        val dummyListener = remember { { _: RefillBalanceAction -> } }
        RefillBalanceScreen(
            onAction = dummyListener,
            uiState = RefillBalanceUiState(
                isRefillBtnEnabled = true,
            )
        )
    }

    /**
     * Preview that relies entirely on RefillBalanceUiState's default values.
     */
    internal val altPreviewLambda: @Composable () -> Unit = {
        val dummyListener = remember { { _: RefillBalanceAction -> } }
        RefillBalanceScreen(
            onAction = dummyListener,
            uiState = RefillBalanceUiState()
        )
    }
}
