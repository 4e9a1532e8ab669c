/*
 * Holds a payment id and whether OTP is needed, true by default.
 */
package kz.zalvafen.finance.domain.model.payment.regular

data class Payment(
    val id: Int = 0,
    val isOtpRequired: Boolean = true
)
