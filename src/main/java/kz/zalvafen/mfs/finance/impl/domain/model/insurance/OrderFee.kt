/*
 * Immutable fee summary holding prices and counts as Int and links as strings.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.insurance

data class OrderFee(
    val tariffPrice: Int,
    val period: String,
    val numberOfDays: Int,
    val numberOfHolders: Int,
    val totalPrice: Int,
    val offerLink: String,
    val agreementLink: String
)
