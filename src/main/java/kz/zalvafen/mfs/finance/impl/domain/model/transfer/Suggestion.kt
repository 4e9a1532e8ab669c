/*
 * Transfer suggestion holding a balance, a phone number and a list of amounts, all as strings.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.transfer

data class Suggestion(
    val userBalanceFormatted: String,
    val phoneNumber: String,
    val transferAmounts: List<String>
)
