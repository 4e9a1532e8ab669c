/*
 * User inputs on the stock web detail screen: open services, close, or open details for a named
 * category.
 */
package kz.talrevia.promotion.impl.presentation.screen.detail.web

sealed interface StockDetailWebAction {
    object OnServicesClick : StockDetailWebAction
    object OnCloseClick : StockDetailWebAction
    class OnDetailClick(val categoryName: String) : StockDetailWebAction
}
