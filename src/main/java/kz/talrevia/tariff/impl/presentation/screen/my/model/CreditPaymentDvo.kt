/*
 * Holds a device credit payment with a loading flag, and it starts as loading with no payment.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment

data class CreditPaymentDvo(
    val isLoading: Boolean = true,
    val creditPayment: TariffDeviceCreditPayment? = null
)
