/*
 * Holds a titled, typed price entry plus a flag that marks it bold.
 */
package kz.zalvafen.payment.api.domain.models

data class PaymentDetails(
    val isBold: Boolean,
    val price: Int,
    val title: String,
    val type: String
)
