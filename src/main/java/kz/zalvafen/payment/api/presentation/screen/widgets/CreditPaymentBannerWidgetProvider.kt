/*
 * Renders a credit-payment banner for a tariff as a composable, sending button clicks back through
 * the callback and applying the caller's modifier.
 */
package kz.zalvafen.payment.api.presentation.screen.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment

interface CreditPaymentBannerWidgetProvider {
    @Composable
    operator fun invoke(
        tariff: TariffDeviceCreditPayment,
        onButtonClick: (TariffDeviceCreditPayment.Button) -> Unit,
        modifier: Modifier
    )
}
