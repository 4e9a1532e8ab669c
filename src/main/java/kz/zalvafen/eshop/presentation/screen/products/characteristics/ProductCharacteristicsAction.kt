/*
 * Declares the user actions the characteristics screen reports; closing the screen is the only
 * one.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

sealed interface ProductCharacteristicsAction {
    data object OnCloseCurrentScreen : ProductCharacteristicsAction
}
