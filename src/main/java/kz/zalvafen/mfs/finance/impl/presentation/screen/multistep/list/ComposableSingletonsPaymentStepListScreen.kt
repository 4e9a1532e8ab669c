package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.list

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletonsPaymentStepListScreen {

    // Preview wrapped in the Tele2 theme
    internal val lambda2104018211: @Composable () -> Unit = @Composable {
        Tele2AppTheme(lambda393994238)
    }

    /**
     * Renders the screen with mock state and an action handler that ignores every action; colours
     * come only from the Tele2 wrapper above.
     */
    internal val lambda393994238: @Composable () -> Unit = @Composable {
        PaymentStepListScreen(mockUiState(), {})
    }

    /**
     * Same content again, this time wrapped by the Talrevia theme below.
     */
    internal val lambda266340682: @Composable () -> Unit = @Composable {
        PaymentStepListScreen(mockUiState(), {})
    }

    // Preview wrapped in the Talrevia theme
    internal val lambda2018520029: @Composable () -> Unit = @Composable {
        TalreviaAppTheme(lambda266340682)
    }
}
