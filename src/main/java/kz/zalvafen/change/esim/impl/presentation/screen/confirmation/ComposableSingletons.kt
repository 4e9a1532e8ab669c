package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Lambdas held as object properties are created once and shared by every caller, not rebuilt per
 * use.
 */
object ComposableSingletons {

    object EsimMainConfirmationScreenKt {
        // Confirmation screen with a default state and a no-op action listener
        val screenPreviewContent: @Composable () -> Unit = {
            EsimMainConfirmationScreen(
                uiState = EsimMainConfirmationUiState(),
                onAction = {},
            )
        }

        // The same content wrapped in the app theme
        val themedScreenPreviewContent: @Composable () -> Unit = {
            Tele2AppThemeV3(screenPreviewContent)
        }
    }
}
