/*
 * Leaves the checkout screen, either up to the previous destination or forward to the cart page.
 */
package kz.zalvafen.eshop.presentation.navigation.checkout

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher
import kz.zalvafen.eshop.presentation.screen.products.checkout.ProductCheckoutFragmentDirections

class ProductCheckoutNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openCheckoutCompletion(launcher: DeviceCartLauncher) {
        // The cart page receives the DeviceCartLauncher as its argument through the toCartPage
        // action.
        router.navigate(ProductCheckoutFragmentDirections.toCartPage(launcher))
    }
}
