/*
 * One-shot effects the product search screen sends to its UI, each a DebounceEffect. They cover
 * opening product details through a launcher, showing a snackbar with resource text and a type,
 * and closing the screen.
 */
package kz.zalvafen.eshop.presentation.screen.products.dialogs.search

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsLauncher

internal sealed interface ProductSearchEffect : DebounceEffect {

    class OpenProductDetails(
        val launcher: ProductDetailsLauncher,
    ) : ProductSearchEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : ProductSearchEffect

    data object Close : ProductSearchEffect
}
