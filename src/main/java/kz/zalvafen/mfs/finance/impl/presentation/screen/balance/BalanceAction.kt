/*
 * Lists the events the balance screen can send to its handler; because the interface is sealed, a
 * `when` over these events can be exhaustive without an else branch.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance

import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option

sealed interface BalanceAction {

    data object OnActionButtonClicked : BalanceAction

    data object OnLoadMoreOffers : BalanceAction

    data class OnDispose(val positionState: Int) : BalanceAction

    /**
     * The result is typed Any, so whoever receives it must check its runtime type before using it.
     */
    data class OnResult(val result: Any) : BalanceAction

    data object OnBackButtonClicked : BalanceAction

    data class OnOptionClick(val option: Option) : BalanceAction

    data class RefillBalanceItemClicked(val item: BalanceUiState.RefillBalanceItem) : BalanceAction

    data class OnOfferClicked(val offer: Offer) : BalanceAction

    data class OnScreenWidthCalculated(val screenWidthDp: Int) : BalanceAction
}
