/*
 * Keeps composable lambdas in mutable static fields. paymentIcon draws the payment drawable inside
 * a BaseDataWidgetDefaults.StartContent scope. tele2Preview shows tele2PreviewContent in the Tele2
 * theme, and tele2PreviewContent renders ScoringPaymentScreen.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.scoring.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

internal object ComposableSingletonsScoringPaymentScreen {

    @JvmField
    internal var paymentIcon: @Composable (BaseDataWidgetDefaults.StartContent.() -> Unit) =
        @Composable {
            val icon = painterResource(R.drawable.ic_payment)
            Icon(icon)
        }

    @JvmField
    internal var tele2PreviewContent: @Composable (() -> Unit) =
        @Composable {
            // A default-built ScoringPaymentUiState and an empty lambda, so the preview shows the
            // screen's initial state and any callback does nothing.
            ScoringPaymentScreen(
                ScoringPaymentUiState(),
                {}
            )
        }

    @JvmField
    internal var tele2Preview: @Composable (() -> Unit) =
        @Composable {
            // Reads tele2PreviewContent only when invoked, so the screen always renders inside
            // Tele2AppThemeV3.
            Tele2AppThemeV3(tele2PreviewContent)
        }
}
