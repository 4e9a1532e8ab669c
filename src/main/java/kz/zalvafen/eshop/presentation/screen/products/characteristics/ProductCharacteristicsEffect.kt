/*
 * Declares the screen's effects, each typed as a DebounceEffect; closing the current screen is the
 * only one.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface ProductCharacteristicsEffect : DebounceEffect {
    data object CloseCurrentScreen : ProductCharacteristicsEffect
}
