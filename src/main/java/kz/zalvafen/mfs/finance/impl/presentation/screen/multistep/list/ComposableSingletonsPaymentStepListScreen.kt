package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletonsPaymentStepListScreen {

    // Preview wrapped in the Tele2 theme
    internal val tele2Preview: @Composable () -> Unit = @Composable {
        Tele2AppTheme(tele2PreviewContent)
    }

    /**
     * Renders the screen with mock state and an action handler that ignores every action; colours
     * come only from the Tele2 wrapper above.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = @Composable {
        PaymentStepListScreen(mockUiState(), {})
    }

    /**
     * Same content again, this time wrapped by the Talrevia theme below.
     */
    internal val talreviaPreviewContent: @Composable () -> Unit = @Composable {
        PaymentStepListScreen(mockUiState(), {})
    }

    // Preview wrapped in the Talrevia theme
    internal val talreviaPreview: @Composable () -> Unit = @Composable {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
