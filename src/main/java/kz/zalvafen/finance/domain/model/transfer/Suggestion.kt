/*
 * Groups a preformatted balance string, a phone number and amount strings.
 */
package kz.zalvafen.finance.domain.model.transfer

data class Suggestion(
    val userBalanceFormatted: String,
    val phoneNumber: String,
    val transferAmounts: List<String>
)
