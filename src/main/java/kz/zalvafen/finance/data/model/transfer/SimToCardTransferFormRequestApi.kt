/*
 * Payload that carries only an integer amount for the transfer form.
 */
package kz.zalvafen.finance.data.model.transfer

data class SimToCardTransferFormRequestApi(
    val amount: Int
)
