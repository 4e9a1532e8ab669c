/*
 * Pairs an input field code with its invalid flag and error text.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class MfsInputFieldWithErrorText(
    val code: String,
    val isInvalid: Boolean,
    val errorText: String,
)
