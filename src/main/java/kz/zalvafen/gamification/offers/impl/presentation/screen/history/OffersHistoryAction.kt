/*
 * Lists the inputs the offers history screen handles. OnFilterSubmitted carries the same nullable
 * type and title as the filter result, and OnNavigationResult accepts an untyped value.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

internal sealed interface OffersHistoryAction {
    class OnOfferClicked(val id: Int, val promoCode: String) : OffersHistoryAction
    object OnFilterClick : OffersHistoryAction
    object OnCloseClicked : OffersHistoryAction
    object OnRefreshOffers : OffersHistoryAction
    class OnFilterSubmitted(val type: String?, val title: String) : OffersHistoryAction
    class OnNavigationResult(val result: Any) : OffersHistoryAction
}
