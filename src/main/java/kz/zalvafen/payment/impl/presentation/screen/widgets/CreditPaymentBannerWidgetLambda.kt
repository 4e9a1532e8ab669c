/*
 * Builds one credit payment from fixed values: a green payment status, amount texts and a single
 * close button. It renders that payment in CreditPaymentBannerWidget at full width, with a button
 * handler that does nothing.
 */
package kz.zalvafen.payment.impl.presentation.screen.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment

/**
 * The click handler is wrapped in remember, so recomposition reuses the same lambda instance. The
 * TariffDeviceCreditPayment data, however, is rebuilt on every composition.
 */
val creditPaymentBannerWidgetLambda: @Composable () -> Unit = {
    val data = TariffDeviceCreditPayment(
        listOf(
            TariffDeviceCreditPayment.DeviceCredit(
                "1",
                TariffDeviceCreditPayment.Payment(
                    "Платёж погашен 12 марта",
                    "GREEN",
                    String.empty,
                    "16 000 т",
                    "уже оплачено 10 000 T",
                ),
                listOf(
                    TariffDeviceCreditPayment.Button(
                        "Понятно",
                        "native",
                        "primary",
                        "CLOSE",
                    )
                ),
            )
        )
    )
    val onButtonClick = remember {
        { _: TariffDeviceCreditPayment.Button -> }
    }
    CreditPaymentBannerWidget(
        data,
        onButtonClick,
        Modifier.fillMaxWidth()
    )
}
