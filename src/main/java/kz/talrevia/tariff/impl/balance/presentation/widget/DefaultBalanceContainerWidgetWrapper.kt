/*
 * Implements the BalanceContainerWidgetWrapper contract by passing every argument unchanged to
 * BalanceWidget. Callers that depend only on the interface therefore get this module's widget.
 */
package kz.talrevia.tariff.impl.balance.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.api.balance.domain.model.Balance
import kz.talrevia.tariff.api.balance.presentation.widget.BalanceContainerWidgetWrapper

internal class DefaultBalanceContainerWidgetWrapper : BalanceContainerWidgetWrapper {
    @Composable
    override fun BalanceContainerWidget(
        balance: Balance?,
        errorStateVisible: Boolean,
        loadingStateVisible: Boolean,
        errorText: String,
        onRefillButtonClick: () -> Unit,
        onErrorRepeatClick: () -> Unit,
        isMainAccount: Boolean,
        modifier: Modifier,
    ) {
        // Named arguments bind each value to its parameter even though modifier is passed in a
        // different position than it is declared above. Without them, the two Boolean flags and
        // the two callbacks could be swapped without any error being reported.
        BalanceWidget(
            balance = balance,
            modifier = modifier,
            errorStateVisible = errorStateVisible,
            loadingStateVisible = loadingStateVisible,
            errorText = errorText,
            onRefillButtonClick = onRefillButtonClick,
            onErrorRepeatClick = onErrorRepeatClick,
            isMainAccount = isMainAccount,
        )
    }
}
