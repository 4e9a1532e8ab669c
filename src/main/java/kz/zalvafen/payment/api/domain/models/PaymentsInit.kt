/*
 * Carries a bank link, an expiry and a payment type, all as plain strings.
 */
package kz.zalvafen.payment.api.domain.models

data class PaymentsInit(
    val bankLink: String,
    val expiresIn: String,
    val paymentType: String
)
