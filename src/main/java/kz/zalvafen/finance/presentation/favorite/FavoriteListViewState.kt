/*
 * Sealed set of results a favorites list screen reacts to: a fetched or empty list, a favorite
 * picked for deletion, a removed row, and payment or transfer details ready to open.
 */
package kz.zalvafen.finance.presentation.favorite

import kz.zalvafen.finance.domain.model.favorite.Favorite
import kz.zalvafen.finance.presentation.model.favorite.FavoriteUi
import kz.zalvafen.finance.presentation.model.payment.regular.MfsFieldDataUi
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi

sealed class FavoriteListViewState {

    data class OnFavoriteFetched(val favorites: List<Favorite>) : FavoriteListViewState()
    object OnFavoritesAreEmpty : FavoriteListViewState()

    /**
     * Unlike OnFavoriteFetched, which holds domain Favorite models, this state holds the UI model.
     */
    data class OnFavoriteToDeleteReady(val favorite: FavoriteUi) : FavoriteListViewState()


    /**
     * Carries only the removed row's index, not the favorite itself.
     */
    data class OnFavoriteDeleted(val position: Int) : FavoriteListViewState()

    data class OnPaymentsDetailsReady(
        val fields: List<MfsFieldDataUi>,
        val service: PaymentServiceUi
    ) : FavoriteListViewState()

    data class OnTransactionDetailsReady(val details: TransferDetailsUi) :
        FavoriteListViewState()

}
