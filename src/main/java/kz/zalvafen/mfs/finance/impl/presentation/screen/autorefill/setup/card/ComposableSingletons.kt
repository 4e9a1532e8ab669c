/*
 * Keeps composable lambdas as single shared values: a preview that renders the picker screen with
 * empty default state and ignores every action, and a start-content icon lambda that draws the new
 * credit card drawable.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults
import kz.zalvafen.mfs.finance.impl.R

internal object ComposableSingletons {

    internal val previewContent: @Composable () -> Unit = @Composable {
        val state = AutoRefillPickCardUiState()
        AutoRefillPickCardScreen(uiState = state, onAction = {})
    }

    internal val newCardIconContent: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit =
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_mfs_credit_card_new_v2),
            )
        }
}
