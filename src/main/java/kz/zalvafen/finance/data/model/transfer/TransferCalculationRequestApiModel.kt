/*
 * Calculation request naming an integer amount and the recipient's phone number.
 */
package kz.zalvafen.finance.data.model.transfer

data class TransferCalculationRequestApiModel(
    val amount: Int,
    val recipientPhoneNum: String
)
