/*
 * Navigation requests the catalogue screen can emit: go back, or open the cart page with its
 * launcher arguments.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.catalogue

import kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart.MobileNumbersCartLauncher

sealed class MobileNumbersCatalogueNavigateOption {
    object NavigateBack: MobileNumbersCatalogueNavigateOption()

    data class NavigateToMobileNumberSalesCartPage(
        val launcher: MobileNumbersCartLauncher
    ) : MobileNumbersCatalogueNavigateOption()
}
