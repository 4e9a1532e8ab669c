/*
 * Groups one calculation's priced items, its prepayment choices and its monthly payment totals.
 */
package kz.zalvafen.eshop.domain.model.catalog.scoring

data class ScoringPriceCalculation(
    val items: List<ScoringItemCalculation>,
    val prepaymentOptions: ScoringPrepaymentOptions,
    val total: ScoringPaymentTotal
)
