package kz.talrevia.tariff.api.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.api.domain.model.Balance

interface BalanceContainerWidgetWrapper {

    /**
     * No parameter has a default, so every caller must pass both callbacks, isRefillVisible and
     * modifier.
     */
    @Composable
    fun BalanceContainerWidget(
        balance: Balance?,
        isLoading: Boolean,
        isError: Boolean,
        errorText: String,
        onRefillButtonClick: () -> Unit,
        onErrorRepeatClick: () -> Unit,
        isRefillVisible: Boolean,
        modifier: Modifier
    )
}
