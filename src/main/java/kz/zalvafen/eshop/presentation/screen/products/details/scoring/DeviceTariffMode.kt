/*
 * Declares two constants, WITHOUT_TARIFF and SCORING_TARIFF, naming device tariff modes.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.scoring

enum class DeviceTariffMode {
    WITHOUT_TARIFF, SCORING_TARIFF
}
