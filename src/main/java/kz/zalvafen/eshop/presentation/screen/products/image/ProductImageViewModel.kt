/*
 * Holds the image viewer's state, seeded once from the launcher's images and selected index. It
 * answers the close action by emitting a close-screen effect.
 */
package kz.zalvafen.eshop.presentation.screen.products.image

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

internal class ProductImageViewModel(launcher: ProductImageLauncher) : DefaultViewModel<
        ProductImageAction,
        ProductImageUiState,
        ProductImageEffect,
        >(
    ProductImageUiState(
        images = immutableListOf(launcher.images),
        selectedImage = launcher.selectedImageIndex
    )
) {

    /**
     * This when is an expression with no else branch, so each new ProductImageAction needs a
     * branch here.
     */
    override fun action(action: ProductImageAction) = when (action) {
        ProductImageAction.OnClose -> setEffectSafely(ProductImageEffect.CloseCurrentScreen)
    }
}
