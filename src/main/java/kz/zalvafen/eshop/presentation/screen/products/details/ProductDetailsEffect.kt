/*
 * Lists the one-off events the details view model emits for the fragment to act on. Most carry a
 * launcher that is already built for the target screen, and the fragment passes it to the matching
 * navigator method. ShowSnackbar carries text and a style instead, and CloseCurrentScreen carries
 * nothing.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher
import kz.zalvafen.eshop.presentation.screen.faq.FaqLauncher
import kz.zalvafen.eshop.presentation.screen.products.characteristics.ProductCharacteristicsLauncher
import kz.zalvafen.eshop.presentation.screen.products.checkout.ProductCheckoutLauncher
import kz.zalvafen.eshop.presentation.screen.products.image.ProductImageLauncher
import kz.zalvafen.eshop.presentation.screen.terms.and.conditions.TermsAndConditionsLauncher
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

sealed interface ProductDetailsEffect : DebounceEffect {
    class OpenBrowser(val launcher: BrowserLauncher) : ProductDetailsEffect
    class OpenFaq(val launcher: FaqLauncher) : ProductDetailsEffect
    class OpenTermsAndConditions(val launcher: TermsAndConditionsLauncher) : ProductDetailsEffect
    class OpenTariffDetails(val launcher: TariffDetailsLauncher) : ProductDetailsEffect
    class OpenProductImage(val launcher: ProductImageLauncher) : ProductDetailsEffect
    class OpenProductCharacteristics(val launcher: ProductCharacteristicsLauncher) : ProductDetailsEffect
    class OpenBannerDetails(val launcher: BottomSheetLauncher) : ProductDetailsEffect
    class OpenCheckoutPage(val launcher: ProductCheckoutLauncher) : ProductDetailsEffect
    class OpenCart(val launcher: DeviceCartLauncher) : ProductDetailsEffect

    /**
     * The message may be a plain string or a resource id. The fragment resolves it against its own
     * resources before showing it.
     */
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ProductDetailsEffect

    /**
     * This is a data object, so it equals itself, and the fragment matches it by value without an
     * is check.
     */
    data object CloseCurrentScreen : ProductDetailsEffect
}
