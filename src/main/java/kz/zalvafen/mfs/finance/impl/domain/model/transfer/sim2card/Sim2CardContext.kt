/*
 * Immutable bundle of the phone number, balance, amount bounds, suggested amounts and display
 * texts for a transfer screen.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card

data class Sim2CardContext(
    val phoneNumber: String,
    val balance: Float,
    val transferMinAmount: Int,
    val transferMaxAmount: Int,
    val amountSuggestions: List<Int>,
    val limitText: String,
    val feeText: String,
)
