/*
 * Destination phone and amount of a transfer, both kept as strings.
 */
package kz.zalvafen.finance.domain.model.favorite

data class TransferDetails(
    val toPhone: String,
    val amount: String
)
