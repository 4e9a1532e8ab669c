/*
 * Transfer details used by both replies; integer amount but fractional fee.
 */
package kz.zalvafen.finance.data.model.transfer

data class SimToCardTransferResponseApi(
    val id: Int,
    val frameUrl: String,
    val amount: Int,
    val fee: Double,
    val senderPhoneNum: String,
    val recipient: String,
)
