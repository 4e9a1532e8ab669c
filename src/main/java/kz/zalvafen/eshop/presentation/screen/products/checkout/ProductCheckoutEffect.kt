/*
 * One-off events for the checkout screen: closing it, opening the cart through a launcher, or
 * showing a snackbar with a message and type.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.eshop.presentation.screen.cart.DeviceCartLauncher

/**
 * Implementing DebounceEffect lets every checkout effect be used wherever that base type is
 * expected.
 */
sealed interface ProductCheckoutEffect : DebounceEffect {
    data object CloseScreen : ProductCheckoutEffect

    class OpenCart(
        val launcher: DeviceCartLauncher,
    ) : ProductCheckoutEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ProductCheckoutEffect
}
