/*
 * A transfer source: a phone number with its fractional balance.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer

data class TransferSourceApiModel(

    val balance: Double,
    val phoneNum: String
)
