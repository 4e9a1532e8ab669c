/*
 * Describes a payment option by id, name, code and period, with optional description and image.
 */
package kz.zalvafen.payment.api.domain.models

data class PaymentType(
    val id: Int,
    val name: String,
    val description: String?,
    val period: Int,
    val code: String,
    val image: String?
)
