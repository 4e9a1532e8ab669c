package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Preview content of the confirmation screen, wrapped in each app theme.
internal object ComposableSingletonsTrustPaymentConfirmationScreenKt {
    /**
     * Renders the mock state. The empty handler ignores every action.
     */
    internal val tele2PreviewContent: @Composable () -> Unit = {
        TrustPaymentConfirmationScreen(mockUiState(), {})
    }

    /**
     * This is the Tele2 pair. talreviaPreviewContent and talreviaPreview are the identical Talrevia pair.
     */
    internal val tele2Preview: @Composable () -> Unit = {
        Tele2AppTheme(tele2PreviewContent)
    }

    internal val talreviaPreviewContent: @Composable () -> Unit = {
        TrustPaymentConfirmationScreen(mockUiState(), {})
    }

    internal val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
