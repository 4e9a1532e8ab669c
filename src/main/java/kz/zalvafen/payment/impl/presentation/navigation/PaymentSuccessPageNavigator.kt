/*
 * Turns each option chosen on the payment success page into one move. NavigateBack pops the
 * router's back stack, NavigateToMnpMainPage opens the number main page through EshopNavigator,
 * and NavigateBackToCatalog opens the product catalog through EshopNavigator.
 */
package kz.zalvafen.payment.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.libraries.common.presentation.navigator.EshopNavigator
import kz.zalvafen.payment.impl.presentation.screen.success.PaymentPageNavigateOption

internal class PaymentSuccessPageNavigator(
    private val router: Router,
    private val eshopNavigator: EshopNavigator,
) {

    fun navigate(option: PaymentPageNavigateOption) {
        when (option) {
            PaymentPageNavigateOption.NavigateBack ->
                onNavigateBack()

            PaymentPageNavigateOption.NavigateToMnpMainPage ->
                onNavigateToMnpMainPage()

            PaymentPageNavigateOption.NavigateBackToCatalog ->
                onNavigateBackToCatalog()
        }
    }

    private fun onNavigateBack() {
        // Uses popBackStack, while the other navigators here step back with navigateUp.
        router.popBackStack()
    }

    private fun onNavigateToMnpMainPage() {
        eshopNavigator.openMnpMainPageScreen()
    }

    private fun onNavigateBackToCatalog() {
        eshopNavigator.openProductCatalogScreen()
    }
}
