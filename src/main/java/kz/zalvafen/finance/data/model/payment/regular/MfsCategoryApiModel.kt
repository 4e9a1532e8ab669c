/*
 * Plain data holder for one payment category, including whether it is disabled.
 */
package kz.zalvafen.finance.data.model.payment.regular

data class MfsCategoryApiModel(
    val code: String,
    val disabled: Boolean,
    val imgLink: String,
    val path: String,
    val title: String,
)
