/*
 * Pairs a payment id with an optional OTP code, defaulting to null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.regular

data class MfsPaymentConfirmationRequestApiModel(
    val otpCode: String? = null,
    val paymentId: Int
)
