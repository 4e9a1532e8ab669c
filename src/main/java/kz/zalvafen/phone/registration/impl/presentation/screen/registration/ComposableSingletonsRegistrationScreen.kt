/*
 * Holds preview lambdas that render RegistrationScreen with previewUiState and a no-op action
 * handler. One is wrapped in the Tele2 theme and the other in the Talrevia theme.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.registration

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Composable singletons for Registration screen previews.
 */
internal object ComposableSingletonsRegistrationScreen {

    private val screenPreview: @Composable () -> Unit = {
        RegistrationScreen(
            uiState = previewUiState,
            onAction = { _ -> },
        )
    }

    internal val tele2Preview = @Composable {
        Tele2AppTheme(
            content = { screenPreview() },
        )
    }

    /**
     * This has the same body as screenPreview; only the theme wrapper applied around it in
     * talreviaPreview differs.
     */
    private val screenPreviewTalrevia: @Composable () -> Unit = {
        RegistrationScreen(
            uiState = previewUiState,
            onAction = { _ -> },
        )
    }

    internal val talreviaPreview = @Composable {
        TalreviaAppTheme(
            content = { screenPreviewTalrevia() },
        )
    }
}
