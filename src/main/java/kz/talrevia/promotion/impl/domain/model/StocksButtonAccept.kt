/*
 * Used by Stock and StocksDetail; action and caption are both non-null.
 */
package kz.talrevia.promotion.impl.domain.model

data class StocksButtonAccept (
    val action: String,
    val caption: String
)
