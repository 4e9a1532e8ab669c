/*
 * Holds preview lambdas that render IdentificationWebViewScreen with mockUiState and a handler
 * that does nothing. Each content lambda is wrapped in one of two app themes.
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletonsIdentificationWebViewScreenKt {

    val tele2PreviewContent: @Composable() () -> Unit = @Composable {
        // remember keeps the same no-op lambda across recompositions, so the screen always
        // receives a stable onAction.
        val onAction = remember {
            { _: IdentificationWebViewAction -> }
        }
        IdentificationWebViewScreen(state = mockUiState(), onAction = onAction)
    }

    val tele2Preview: @Composable() () -> Unit = @Composable {
        Tele2AppTheme(tele2PreviewContent)
    }

    val talreviaPreviewContent: @Composable() () -> Unit = @Composable {
        val onAction = remember {
            { _: IdentificationWebViewAction -> }
        }
        IdentificationWebViewScreen(state = mockUiState(), onAction = onAction)
    }

    val talreviaPreview: @Composable() () -> Unit = @Composable {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
