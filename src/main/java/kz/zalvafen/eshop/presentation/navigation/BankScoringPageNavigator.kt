/*
 * Maps the bank scoring page's navigation options onto NavController calls. Back pops to the cart,
 * and the main-page option follows a generated Safe Args action. The order-details option carries
 * the order id into the next page. Options matched by none of the branches are ignored.
 */
package kz.zalvafen.eshop.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.eshop.presentation.payment.BankScoringFragmentDirections
import kz.zalvafen.eshop.presentation.payment.BankScoringPageNavigateOption

class BankScoringPageNavigator(
    private val navController: NavController
) {

    fun navigate(option: BankScoringPageNavigateOption) {
        if (option == BankScoringPageNavigateOption.NavigationBackToCartPage) {
            onNavigationBackToCartPage()
        } else if (option == BankScoringPageNavigateOption.NavigationToMainPage) {
            onNavigationToMainPage()
        } else if (option is BankScoringPageNavigateOption.NavigationToOrderDetailsPage) {
            onNavigationToOrderDetailsPage(option.orderId)
        }
    }

    private fun onNavigationBackToCartPage() {
        navController.popBackStack()
    }

    private fun onNavigationToMainPage() {
        navController.navigate(BankScoringFragmentDirections.actionBankScoringPageToMainPage())
    }

    private fun onNavigationToOrderDetailsPage(orderId: Long) {
        navController.safeNavigate(
            direction = BankScoringFragmentDirections.actionBankScoringPageToOrderDetailsPage(
                orderId = orderId,
                shouldNavigateToMainPageOnBackPress = true
            )
        )
    }
}
