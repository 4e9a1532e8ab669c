/*
 * Plain fee request holding an integer amount, a recipient phone number and a type.
 */
package kz.zalvafen.mfs.finance.impl.data.model.fee

data class FeeRequestApiModel(val amount: Int,
                              val recipientPhoneNum: String,
                              val type: String)
