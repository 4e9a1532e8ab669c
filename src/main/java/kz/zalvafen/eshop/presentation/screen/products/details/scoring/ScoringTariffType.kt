/*
 * Declares two constants, RECOMMENDED and CONSTRUCTOR, naming the kinds of scoring tariff.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.scoring

enum class ScoringTariffType {
    RECOMMENDED, CONSTRUCTOR
}
