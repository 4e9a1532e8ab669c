/*
 * User events from the stocks screen: resume, pull-to-refresh, and a stock's more or accept taps.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import kz.talrevia.promotion.impl.domain.model.Stock

sealed interface StocksAction {
    object OnResume : StocksAction
    object OnSwipeRefresh: StocksAction

    class OnMoreClick(val stock: Stock) : StocksAction

    class OnAcceptClick(val stock: Stock) : StocksAction
}
