/*
 * Holds transfer details: the amount is a whole Int, while the fee is a Double.
 */
package kz.zalvafen.finance.domain.model.transfer.card

data class SimToCardTransfer(

    val id: Int,
    val frameUrl: String,

    val amount: Int,
    val fee: Double,

    val senderPhoneNum: String,
    val recipient: String
)
