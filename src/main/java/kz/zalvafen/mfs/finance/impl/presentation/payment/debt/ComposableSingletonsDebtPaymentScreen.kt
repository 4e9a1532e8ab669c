/*
 * Holds the debt payment screen's fixed composable lambdas as object fields. Each lambda is
 * created once, and that same instance is passed wherever a slot needs loading content, a tooltip
 * body or a preview.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R

internal object ComposableSingletonsDebtPaymentScreen {
    // Start of composable lambdas.
    internal val loadingShimmer: @Composable () -> Unit = { ScreenShimmer() }
    /**
     * Tooltip body is a top- and start-aligned column with a white title and subtitle, each tagged
     * by id so UI tests can find them.
     */
    internal val payByCardTooltip: @Composable () -> Unit = { Column(
        modifier = Modifier.testTagAsId("DebtPaymentScreenTooltipColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title takes a theme typography; the subtitle keeps the default text style.
        Text(
            text = stringResource(R.string.mfs_tooltip_pay_by_card_title),
            modifier = Modifier.testTagAsId("DebtPaymentScreenTooltipTitle"),
            color = Color.White,
            style = LocalAppTheme.typographies.mediumMedium
        )
        Text(
            text = stringResource(R.string.mfs_tooltip_pay_by_card_sub_title), 
            modifier = Modifier.testTagAsId("DebtPaymentScreenTooltipSubtitle"),
            color = Color.White
        )
    } }
    /**
     * Renders the screen with a default-constructed state and an action handler that ignores every
     * action, so the preview needs no view model.
     */
    internal val debtPaymentScreenPreview: @Composable () -> Unit = { DebtPaymentScreen(uiState = DebtPaymentUiState(), onAction = {}) }
    // End of composable lambdas.
}
