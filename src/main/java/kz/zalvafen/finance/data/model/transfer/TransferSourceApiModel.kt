/*
 * Holds a transfer source's balance and its phone number.
 */
package kz.zalvafen.finance.data.model.transfer

data class TransferSourceApiModel(val balance : Double, val phoneNum : String)
