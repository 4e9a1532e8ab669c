/*
 * Defines the user events the main car screen sends to its view model: image load outcomes, the
 * action and back buttons, and a brand tap carrying the chosen brand.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.main

import kz.zalvafen.mfs.credit.car.impl.domain.model.MainPage

sealed interface CarMainAction {
    object OnImageLoadSuccess : CarMainAction
    object OnImageLoadFailure : CarMainAction
    object OnActionButtonClicked : CarMainAction
    object OnBackButtonClicked : CarMainAction
    class OnBrandClicked(val brand: MainPage.Brand) : CarMainAction
}
