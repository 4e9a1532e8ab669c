/*
 * Nested as Stock.details; all six properties, including its button, may be null.
 */
package kz.talrevia.promotion.impl.domain.model

data class StocksDetail (
    val image: String?,
    val period: String?,
    val buttonAccept: StocksButtonAccept?,
    val description: String?,
    val linkText: String?,
    val title: String?
)
