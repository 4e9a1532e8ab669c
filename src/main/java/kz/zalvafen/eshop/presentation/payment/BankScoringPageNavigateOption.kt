/*
 * Navigation outcomes of the bank scoring screen: one order's details page, the main page, or back
 * to the cart.
 */
package kz.zalvafen.eshop.presentation.payment

sealed class BankScoringPageNavigateOption {
    data class NavigationToOrderDetailsPage(val orderId: Long) :
        BankScoringPageNavigateOption()

    object NavigationToMainPage : BankScoringPageNavigateOption()
    object NavigationBackToCartPage : BankScoringPageNavigateOption()
}
