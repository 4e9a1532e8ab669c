/*
 * One debt field, made of a code, value, display text and title.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.debt

data class DebtField(
    val code: String,
    val value: String,
    val valueText: String,
    val title: String
)
