/*
 * Runs a stocks list screen by mapping each StocksAction to loading, refreshing, accepting a stock
 * or opening its web details. Loading reuses uiState.value.stocks when it is non-empty and no
 * refresh is asked for. Otherwise it shows a shimmer and fetches from the repository. Either way
 * the list is filtered down to the stocks whose categoryCode matches launcher.type.code. An empty
 * result becomes a single disclaimer text. Failures caught by launchSafe go to onError, which
 * emits a warning snackbar and switches to the Error state.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import androidx.lifecycle.viewModelScope

import kz.talrevia.promotion.impl.R
import kz.talrevia.promotion.impl.domain.model.Stock
import kz.talrevia.promotion.impl.domain.repository.StocksRepository
import kz.talrevia.promotion.impl.presentation.analytics.PromotionAnalytics
import kz.talrevia.promotion.impl.presentation.screen.detail.web.StockWebDetailLauncher
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class StocksViewModel(
    private val launcher: StocksLauncher,
    private val stocksRepository: StocksRepository,
    private val promotionAnalytics: PromotionAnalytics,
) : ReplyViewModel<StocksAction, StocksUiState, StocksEffect>(
    initialUiState = StocksUiState(),
) {

    override fun action(action: StocksAction) {
        when (action) {
            is StocksAction.OnResume -> loadStocks()
            is StocksAction.OnSwipeRefresh -> loadStocks(needUpdate = true)
            is StocksAction.OnAcceptClick -> acceptStock(action.stock)
            is StocksAction.OnMoreClick -> onMoreButtonClick(action.stock)
        }
    }

    private fun loadStockListByStockType(stockList: List<Stock>) {
        // The match ignores case, so a categoryCode of "Promo" matches a type code of "PROMO".
        stockList.filter { item ->
            item.categoryCode.equals(launcher.type.code, ignoreCase = true)
        }.also { stocks ->
            if (stocks.isNotEmpty()) {
                setState {
                    copy(
                        state = StocksUiState.State.Content(
                            items = stocks
                        )
                    )
                }
            } else {
                // An empty filtered list still yields Content, holding one ResourceText instead of
                // Stock items.
                setState {
                    copy(
                        state = StocksUiState.State.Content(
                            items = listOf(
                                getEmptyStockDisclaimer()
                            )
                        )
                    )
                }
            }
        }
    }

    private fun loadStocks(needUpdate: Boolean = false) {
        val stocks = uiState.value.stocks
        // OnResume with, say, 5 held stocks only re-filters them without a repository call.
        // OnSwipeRefresh passes needUpdate = true and always fetches.
        if (!needUpdate && stocks.isNotEmpty()) {
            loadStockListByStockType(stocks)
        } else {
            updateAndLoadStockList()
        }
    }

    private fun updateAndLoadStockList() {
        viewModelScope.launchSafe(
            onError = ::onError,
        ) {
            // The shimmer is set inside the coroutine before the fetch. If getStocks throws,
            // onError replaces it with Error.
            setState { copy(state = StocksUiState.State.Shimmer) }

            stocksRepository.getStocks()
                .also(::loadStockListByStockType)
        }
    }

    private fun getEmptyStockDisclaimer(): ResourceText {
        // ACTIVE shows in_developing_desc. Every other type shows empty_archival_list.
        return if (launcher.type == StocksLauncher.Type.ACTIVE) {
            ResourceText.Res(
                id = R.string.in_developing_desc
            )
        } else {
            ResourceText.Res(
                id = R.string.empty_archival_list
            )
        }
    }

    private fun acceptStock(data: Stock) {
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally
        ) {
            // onFinally clears this flag whether the accept call succeeds or throws.
            setState { copy(isProgressVisible = true) }

            // A null reply becomes an empty string and still produces a Success snackbar. The list
            // is not reloaded after accepting.
            val message = stocksRepository.acceptStock(data.id).orEmpty()

            StocksEffect.ShowSnackbar(
                message = ResourceText.String(message),
                snackbarType = SnackbarType.Success
            ).also { setEffect(it) }
        }
    }

    private fun onMoreButtonClick(data: Stock) {
        // Analytics is logged before the effect, with an empty URL when the stock has none.
        promotionAnalytics.onMoreClicked(promotionUrl = data.url.orEmpty())

        // Null stock fields become empty strings in the launcher.
        setEffectSafely(
            effect = StocksEffect.OpenWeb(
                launcher = StockWebDetailLauncher(
                    image = data.image.orEmpty(),
                    title = data.title.orEmpty(),
                    url = data.url.orEmpty(),
                    subtitle = data.subtitle.orEmpty()
                )
            )
        )
    }

    /**
     * Shared by loading and accepting, so an accept failure also switches the screen state to
     * Error. A throwable with no message gives an empty snackbar text.
     */
    private fun onError(throwable: Throwable) {
        StocksEffect.ShowSnackbar(
            message = ResourceText.String(
                value = throwable.message.orEmpty()
            ),
            snackbarType = SnackbarType.Warning
        ).also(this::setEffectSafely)

        setState { copy(state = StocksUiState.State.Error) }
    }

    private fun onFinally() {
        setState { copy(isProgressVisible = false) }
    }
}
