/*
 * Navigation requests the fragment reads from the view model's effect flow: close the screen, or
 * open product details with a launcher.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher

sealed interface ProductLendingEffect {
    data object CloseScreen : ProductLendingEffect

    class OpenProductDetails(val launcher: ProductDetailsLauncher) : ProductLendingEffect
}
