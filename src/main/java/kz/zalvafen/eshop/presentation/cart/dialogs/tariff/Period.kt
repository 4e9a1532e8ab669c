/*
 * Fixed subscription lengths in months, each paired with an integer coeficient.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

enum class Period(val period: Int, val coeficient: Int) {
    SIX_MONTH(period = 6, coeficient = 1),
    TWELVE_MONTH(period = 12, coeficient = 2),
    TWENTY_FOUR_MOUTH(period = 24, coeficient = 3)
}
