/*
 * Handles the two navigation options of the mobile numbers catalogue. Going back pops the back
 * stack, and opening the sales cart wraps a MobileNumbersCartLauncher into a direction from
 * MobileNumbersCatalogueFragmentDirections for router.navigate.
 */
package kz.zalvafen.eshop.presentation.navigation.mobile.numbers

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart.MobileNumbersCartLauncher
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueFragmentDirections
import kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue.MobileNumbersCatalogueNavigateOption

class MobileNumbersCatalogueNavigator(
    private val router: Router,
) {
    /**
     * The when is used as a statement, so any result of the chosen helper is dropped.
     */
    fun navigate(navigateOption: MobileNumbersCatalogueNavigateOption) {
        when (navigateOption) {
            MobileNumbersCatalogueNavigateOption.NavigateBack -> onNavigateBack()
            is MobileNumbersCatalogueNavigateOption.NavigateToMobileNumberSalesCartPage -> onNavigateToMobileNumberSalesCartPage(
                navigateOption.launcher
            )
        }
    }

    /**
     * Unlike the other navigators here, back uses router.popBackStack rather than navigateUp; the
     * expression body returns its result, which navigate ignores.
     */
    private fun onNavigateBack() = router.popBackStack()

    /**
     * The cart launcher is passed on unchanged, so the cart page receives only what the catalogue
     * put into it.
     */
    private fun onNavigateToMobileNumberSalesCartPage(launcher: MobileNumbersCartLauncher) {
        val direction =
            MobileNumbersCatalogueFragmentDirections.actionMobileNumberCatalogueToMobileNumberSalesCart(
                launcher
            )
        router.navigate(direction)
    }
}
