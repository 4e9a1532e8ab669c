/*
 * Intents the image screen sends to its view model; OnClose is the only one.
 */
package kz.zalvafen.eshop.presentation.screen.products.image

internal sealed interface ProductImageAction {
    data object OnClose : ProductImageAction
}
