/*
 * User inputs that the add-router screen sends to the view model: main button, reload and back.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

internal sealed interface AddRouterAction {
    data object OnMainButtonClicked : AddRouterAction
    data object OnReloadButtonClicked : AddRouterAction
    object OnBackClick : AddRouterAction
}
