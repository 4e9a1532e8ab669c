/*
 * Stocks screen state: a shimmer placeholder, an error, or content holding mixed list items, plus
 * a progress flag.
 */
package kz.talrevia.promotion.impl.presentation.screen.stocks

import kz.talrevia.promotion.impl.domain.model.Stock

internal data class StocksUiState(
    val state: State = State.Shimmer,
    val isProgressVisible: Boolean = false,
) {
    val stocks: List<Stock>
        get() {
            // Empty unless the state is Content; Content may also hold message items, so only the
            // Stock entries are returned.
            val listType = state as? State.Content
            return listType?.items?.filterIsInstance<Stock>() ?: emptyList()
        }

    sealed interface State {
        fun isShimmer() = this is Shimmer

        object Shimmer : State
        object Error : State
        data class Content(val items: List<Any>) : State
    }

}
