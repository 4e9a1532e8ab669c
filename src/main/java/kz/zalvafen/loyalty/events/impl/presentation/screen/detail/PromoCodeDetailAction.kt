/*
 * Lists the user inputs the promo code detail screen reacts to; OnNavigationResult carries its
 * result typed as Any, so the handler must check its type.
 */
package kz.zalvafen.loyalty.events.impl.presentation.screen.detail

sealed interface PromoCodeDetailAction {

    data object OnInfoClicked : PromoCodeDetailAction

    data object OnPullToRefresh : PromoCodeDetailAction

    data object OnBackPressed : PromoCodeDetailAction

    class OnPartnerInfoClicked(
        val promocodeId: String,
        val isPromoCodeTaken: Boolean,
        val partnerCode: String,
    ) : PromoCodeDetailAction

    class OnNavigationResult(val result: Any) : PromoCodeDetailAction
}
