/*
 * Effects from the view model for the hosting fragment; CloseCurrentScreen asks it to dismiss the
 * screen.
 */
package kz.zalvafen.eshop.presentation.screen.products.image

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface ProductImageEffect : DebounceEffect {
    data object CloseCurrentScreen : ProductImageEffect
}
