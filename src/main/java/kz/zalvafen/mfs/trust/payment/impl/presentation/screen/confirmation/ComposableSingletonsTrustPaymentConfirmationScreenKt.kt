package kz.zalvafen.mfs.trust.payment.impl.presentation.screen.confirmation

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

// Preview content of the confirmation screen, wrapped in each app theme.
internal object ComposableSingletonsTrustPaymentConfirmationScreenKt {
    /**
     * Renders the mock state. The empty handler ignores every action.
     */
    internal val lambda1623979502: @Composable () -> Unit = {
        TrustPaymentConfirmationScreen(mockUiState(), {})
    }

    /**
     * This is the Tele2 pair. lambda3852234 and lambda1518310883 are the identical Talrevia pair.
     */
    internal val lambda1694122323: @Composable () -> Unit = {
        Tele2AppTheme(lambda1623979502)
    }

    internal val lambda3852234: @Composable () -> Unit = {
        TrustPaymentConfirmationScreen(mockUiState(), {})
    }

    internal val lambda1518310883: @Composable () -> Unit = {
        TalreviaAppTheme(lambda3852234)
    }
}
