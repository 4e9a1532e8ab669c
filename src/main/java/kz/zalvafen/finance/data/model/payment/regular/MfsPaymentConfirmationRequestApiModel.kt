/*
 * Names the payment to confirm; otpCode is optional and defaults to null.
 */
package kz.zalvafen.finance.data.model.payment.regular

data class MfsPaymentConfirmationRequestApiModel(
    val otpCode: String? = null,
    val paymentId: Int
)
