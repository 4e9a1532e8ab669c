/*
 * Holds a Compose preview lambda that renders BalanceWidget. It passes a sample 123.45 ₸ balance,
 * two false flags, the shared load-failure string, two no-op callbacks and true.
 */
package kz.talrevia.tariff.impl.balance.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.math.BigDecimal
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.balance.domain.model.Balance

internal object ComposableSingletonsBalanceWidgetKt {
    val balanceWidgetPreview: @Composable () -> Unit = {
        BalanceWidget(
            Balance("₸", BigDecimal("123.45")), false, false, stringResource(
                R.string.common_did_not_load
            ), {
            },
            {
            },
            true
        )
    }
}
