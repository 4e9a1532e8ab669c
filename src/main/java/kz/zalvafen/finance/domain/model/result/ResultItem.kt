/*
 * Holds one title and subtitle pair, as listed inside a ResultStatus.
 */
package kz.zalvafen.finance.domain.model.result

data class ResultItem(
    val title: String,
    val subTitle: String,
)
