/*
 * Holds a preview lambda rendering BalanceWidget with a fixed 123.45 tenge balance, loading and
 * error off, and highlighting on.
 */
package kz.talrevia.tariff.impl.presentation.widget.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.domain.model.Balance

object ComposableSingletons{

  /**
   * errorText is still looked up from resources here, so this lambda must run inside composition.
   */
  internal val balanceWidgetPreview: @Composable (() -> Unit) = {
    val model = Balance("₸", BigDecimal("123.45"))

    BalanceWidget(
      balance = model,
      isLoading = false,
      isError = false,
      errorText = stringResource(R.string.common_did_not_load),
      onRefillButtonClick = {},
      onErrorRepeatClick = {},
      isHighlighted = true,
    )
  }
}
