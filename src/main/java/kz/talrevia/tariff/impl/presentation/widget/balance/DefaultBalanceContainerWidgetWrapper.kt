/*
 * Fulfils the BalanceContainerWidgetWrapper contract by forwarding each argument to BalanceWidget,
 * so the interface's single composable renders that widget with the caller's state, callbacks and
 * modifier.
 */
package kz.talrevia.tariff.impl.presentation.widget.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.tariff.api.domain.model.Balance
import kz.talrevia.tariff.api.presentation.widget.BalanceContainerWidgetWrapper

class DefaultBalanceContainerWidgetWrapper : BalanceContainerWidgetWrapper {

  @Composable
  override fun BalanceContainerWidget(
    balance: Balance?, isLoading: Boolean, isError: Boolean, errorText: String,
    onRefillButtonClick: () -> Unit, onErrorRepeatClick: () -> Unit, isRefillVisible: Boolean,
    modifier: Modifier,
  ) {
    // isRefillVisible reaches BalanceWidget only as isHighlighted, and a null balance is passed
    // through unchanged.
    BalanceWidget(
      balance = balance,
      isLoading = isLoading,
      isError = isError,
      errorText = errorText,
      onRefillButtonClick = onRefillButtonClick,
      onErrorRepeatClick = onErrorRepeatClick,
      isHighlighted = isRefillVisible,
      modifier = modifier
    )
  }
}
