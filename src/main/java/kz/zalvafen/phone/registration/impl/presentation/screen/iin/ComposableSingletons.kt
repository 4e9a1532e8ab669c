/*
 * Supplies composable lambdas that render IinScreen with preview state and an empty callback, each
 * preview lambda wrapping its content lambda in the Tele2 or Talrevia theme.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletons {
    /**
     * tele2Content is read only when this lambda runs, not while the object is built, so declaring
     * it below is fine.
     */
    val tele2Preview: @Composable () -> Unit = { Tele2AppTheme { tele2Content() } }
    val tele2Content: @Composable () -> Unit = {
        val uiState = getPreviewUiState()

        IinScreen(uiState, {})
    }

    val talreviaPreview: @Composable () -> Unit = { TalreviaAppTheme { talreviaContent() } }
    val talreviaContent: @Composable () -> Unit = {
        val uiState = getPreviewUiState()

        IinScreen(uiState, {})
    }
}
