/*
 * Groups one fee calculation: an integer amount, a fractional fee and a type string.
 */
package kz.zalvafen.finance.domain.model.transfer.phone

data class FeeCalculationData(
    val amount: Int,
    val fee: Double,
    val type: String,
)
