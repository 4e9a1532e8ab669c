/*
 * Provides composable preview lambdas for the parking screen. The content lambda renders the
 * screen with mock state and a remembered snackbar host. The second lambda wraps that content in
 * Tele2AppTheme.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object `ComposableSingletons$ParkingScreenKt` {

    // Preview content: the parking screen with mock state and a no-op action handler.
    val tele2PreviewContent: @Composable () -> Unit = {
        ParkingScreen(
            data = mockUiState(),
            onAction = {},
            snackbarHostState = remember { SnackbarHostState() },
        )
    }

    /**
     * Reuses the content lambda above, so the themed preview shows exactly the same mock screen.
     */
    val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }
}
