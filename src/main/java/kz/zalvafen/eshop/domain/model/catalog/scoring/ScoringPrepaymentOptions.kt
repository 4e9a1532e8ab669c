/*
 * Holds the lowest and highest prepayment price together with the prepayment options to choose
 * from.
 */
package kz.zalvafen.eshop.domain.model.catalog.scoring

data class ScoringPrepaymentOptions(
    val maxPrice: Int,
    val minPrice: Int,
    val options: List<ScoringOptions>
)
