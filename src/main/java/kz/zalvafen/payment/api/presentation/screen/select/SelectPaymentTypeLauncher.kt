/*
 * Parcelable launch argument carrying the payment types to offer and the current choice, which is
 * null when none is chosen, plus a caller-supplied result key string.
 */
package kz.zalvafen.payment.api.presentation.screen.select

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo

@Parcelize
data class SelectPaymentTypeLauncher(
    val paymentTypes: List<PaymentTypeDvo>,
    val selectedPaymentType: PaymentTypeDvo?,
    val navigationResultKey: String,
) : Parcelable
