/*
 * Element of Stock.actions; its type string and data are both nullable.
 */
package kz.talrevia.promotion.impl.domain.model

data class StocksActionItem (
    val data: StocksActionData?,
    val type: String?
)
