/*
 * Holds composable lambdas that draw the eSIM processing screen with fixed sample data inside the
 * Tele2 theme, for previews.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

internal object ComposableSingletonsEsimProcessingScreen {

    /**
     * Reads tele2PreviewContent only when invoked, so its later declaration here is fine.
     */
    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppThemeV3(tele2PreviewContent)
    }

    /**
     * Actions are ignored, so clicks do nothing.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        EsimProcessingScreen(
            uiState = EsimProcessingUiState(
                lceState = LCEState.Content,
                isButtonLoading = false,
                status = EsimProcessingUiState.Status.AWAITING,
            ),
            onAction = {},
        )
    }
}
