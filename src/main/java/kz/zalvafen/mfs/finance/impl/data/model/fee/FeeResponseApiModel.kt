/*
 * Fee response that repeats the amount, phone number and type alongside a fee, a code and a
 * message.
 */
package kz.zalvafen.mfs.finance.impl.data.model.fee

data class FeeResponseApiModel(
    val amount: Double,
    val code: String,
    val fee: Double,
    val message: String,
    val recipientPhoneNum: String,
    val type: String
)
