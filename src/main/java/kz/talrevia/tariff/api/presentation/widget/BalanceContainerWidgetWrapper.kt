package kz.talrevia.tariff.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.api.domain.model.Balance

interface BalanceContainerWidgetWrapper {

    /**
     * No parameter has a default, so every caller must pass both callbacks, isEnabled and
     * modifier.
     */
    @Composable
    fun BalanceContainerWidget(
        balance: Balance,
        isFirst: Boolean,
        isSecond: Boolean,
        title: String,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        isEnabled: Boolean,
        modifier: Modifier
    )
}
