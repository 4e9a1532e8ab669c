/*
 * Pairs a code with a title, compared by value as a data class.
 */
package kz.zalvafen.finance.domain.model.payment.regular

data class PickItem(
    val code: String,
    val title: String
)
