/*
 * Held as Stock.status; both its code and title may be null.
 */
package kz.talrevia.promotion.impl.domain.model

data class StocksStatus (
    val code: String?,
    val title: String?
)
