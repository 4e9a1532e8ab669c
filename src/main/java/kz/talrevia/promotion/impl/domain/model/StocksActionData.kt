/*
 * Carried inside StocksActionItem; both confirmation texts are nullable.
 */
package kz.talrevia.promotion.impl.domain.model

data class StocksActionData(
    val confirmationTitle: String?,
    val confirmationSubtitle: String?
)
