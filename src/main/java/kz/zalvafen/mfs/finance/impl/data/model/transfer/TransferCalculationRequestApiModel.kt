/*
 * Request pairing a whole-number transfer amount with the recipient's phone number.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer

data class TransferCalculationRequestApiModel(

    val amount: Int,
    val recipientPhoneNum: String
)
