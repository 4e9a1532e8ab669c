/*
 * Routes the product details screen to purchase steps such as cart and checkout, and to
 * informational pages and sheets. Each open method wraps its launcher in a
 * ProductDetailsFragmentDirections action and passes it to the router, and close goes up one
 * level. No state is held besides the router, so the methods can be called in any order.
 */
package kz.zalvafen.eshop.presentation.navigation.catalog

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher
import kz.zalvafen.eshop.presentation.screen.faq.FaqLauncher
import kz.zalvafen.eshop.presentation.screen.products.characteristics.ProductCharacteristicsLauncher
import kz.zalvafen.eshop.presentation.screen.products.checkout.ProductCheckoutLauncher
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsFragmentDirections
import kz.zalvafen.eshop.presentation.screen.products.image.ProductImageLauncher
import kz.zalvafen.eshop.presentation.screen.terms.and.conditions.TermsAndConditionsLauncher
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

class ProductDetailsPageNavigator(
    private val router: Router
) {

    fun openCart(launcher: DeviceCartLauncher) {
        // The cart and checkout are separate destinations, each with its own launcher type.
        router.navigate(ProductDetailsFragmentDirections.toCartPage(launcher))
    }

    /**
     * Returns navigateUp's result directly, unlike the block-bodied open methods.
     */
    fun close() = router.navigateUp()

    fun openCheckout(launcher: ProductCheckoutLauncher) {
        router.navigate(ProductDetailsFragmentDirections.toCheckoutPage(launcher))
    }

    fun openCharacteristics(launcher: ProductCharacteristicsLauncher) {
        router.navigate(ProductDetailsFragmentDirections.toProductCharacteristicsDestination(launcher))
    }

    fun openTariffDetails(launcher: TariffDetailsLauncher) {
        router.navigate(ProductDetailsFragmentDirections.toTariffDetailsPage(launcher))
    }

    fun openDeliveryTerms(launcher: TermsAndConditionsLauncher) {
        // Delivery terms use the terms-and-conditions launcher type and are shown through the
        // delivery terms action.
        router.navigate(ProductDetailsFragmentDirections.toDeliveryTermsDialog(launcher))
    }

    fun openBannerDetails(launcher: BottomSheetLauncher) {
        // Banner details open in a shared bottom sheet destination, fed by the common
        // BottomSheetLauncher.
        router.navigate(ProductDetailsFragmentDirections.toBottomSheet(launcher))
    }

    fun openFaqDialog(launcher: FaqLauncher) {
        // This action keeps its long generated name, unlike the shorter to-prefixed actions in
        // this class.
        router.navigate(ProductDetailsFragmentDirections.actionProductDetailsPageToFaqPage(launcher))
    }

    fun openBrowser(launcher: BrowserLauncher) {
        // Opens an in-app browser destination driven by a BrowserLauncher, not an external intent
        // like the catalogue's openExternalWebView.
        router.navigate(ProductDetailsFragmentDirections.toBrowser(launcher))
    }

    fun openProductImage(launcher: ProductImageLauncher) {
        router.navigate(ProductDetailsFragmentDirections.toProductImagePage(launcher))
    }
}
