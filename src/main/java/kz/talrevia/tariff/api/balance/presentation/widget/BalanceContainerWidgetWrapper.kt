/*
 * Declares a pluggable composable that draws a balance card from a given Balance and flags.
 */
package kz.talrevia.tariff.api.balance.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.api.balance.domain.model.Balance

interface BalanceContainerWidgetWrapper {
    /**
     * The caller owns the visible, expanded and loading state and must pass a Modifier, since
     * nothing has a default.
     */
    @Composable
    fun BalanceContainerWidget(
        balance: Balance,
        isVisible: Boolean,
        isExpanded: Boolean,
        title: String,
        onClick: () -> Unit,
        onRefresh: () -> Unit,
        isLoading: Boolean,
        modifier: Modifier
    )
}
