/*
 * Refill options the screen can show; the UI state sorts them into vertical or horizontal lists.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

internal enum class ChooseRefillItem {
    RefillByCard,
    TrustPayment,
    AutoPay,
    Detailing
}
