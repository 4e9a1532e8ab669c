/*
 * Lists the one-off effects the view model emits; closing the screen is the only one.
 */
package kz.zalvafen.eshop.presentation.screen.common

sealed interface InfoWebViewEffect {
    data object CloseScreen : InfoWebViewEffect
}
