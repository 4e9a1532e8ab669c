/*
 * Holds a transfer's target phone and amount, both kept as strings.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.favorite

data class TransferDetails(
    val toPhone: String,
    val amount: String
)
