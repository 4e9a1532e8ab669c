/*
 * Pairs a whole-number transfer amount with its fractional fee and a type label.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone

data class FeeCalculationData(
    val amount: Int,
    val fee: Double,
    val type: String
)
