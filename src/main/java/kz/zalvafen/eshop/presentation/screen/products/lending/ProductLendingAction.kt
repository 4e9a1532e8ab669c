/*
 * Lending screen actions: a button tap with a product id, or close.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

sealed interface ProductLendingAction {
    class OnButtonClick(val productId: Int) : ProductLendingAction
    data object OnCloseClicked : ProductLendingAction
}
