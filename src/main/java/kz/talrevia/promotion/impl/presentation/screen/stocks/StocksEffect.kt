/*
 * One-time effects the stocks screen emits: a snackbar with a message and a style, or opening a
 * stock's web details through its launcher; both are DebounceEffect.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import kz.talrevia.promotion.impl.presentation.screen.detail.web.StockWebDetailLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface StocksEffect : DebounceEffect {
    class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType) :
        StocksEffect

    class OpenWeb(val launcher: StockWebDetailLauncher) : StocksEffect
}
