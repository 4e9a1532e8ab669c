/*
 * Holds the parameters of a payment; only paymentType has no default, and every other property
 * falls back to null, or to an empty map for fields.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType

data class InitPaymentRequest(
    val account: String? = null,
    val amount: Double? = null,
    val cardId: String? = null,
    val fee: Double? = null,
    val providerCode: String? = null,
    val providerServiceCode: String? = null,
    val pack: String? = null,
    val paymentId: String? = null,
    val vrp: String? = null,
    val period: String? = null,
    val fields: Map<String, String> = mapOf(),
    val paymentType: PaymentMethodType
)
