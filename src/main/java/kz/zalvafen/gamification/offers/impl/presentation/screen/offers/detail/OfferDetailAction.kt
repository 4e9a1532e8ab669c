/*
 * Lists the inputs the offer detail screen can send to its handler. Some carry data: block title
 * and text, a promo code, a checkbox state, or a navigation result of any type.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.detail

internal sealed interface OfferDetailAction {
    object OnRefreshClicked : OfferDetailAction
    class OnBlocksClicked(
        val title: String,
        val description: String
    ) : OfferDetailAction
    class OnBonusChecked(val status: Boolean) : OfferDetailAction

    class OnPromoCodeClicked(
        val promoCode: String
    ) : OfferDetailAction

    object OnCloseClicked : OfferDetailAction

    class OnNavigationResult(
        val result: Any
    ) : OfferDetailAction

    data object OnConnectButtonClicked: OfferDetailAction
}
