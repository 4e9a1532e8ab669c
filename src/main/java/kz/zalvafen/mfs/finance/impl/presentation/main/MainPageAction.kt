/*
 * Lists the user and lifecycle events the main page sends to MainPageContainerViewModel.action.
 * Only the banner click carries data: the tapped banner, whose URL type picks the destination.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main

import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner

sealed interface MainPageAction {

    /**
     * Makes the view model reload the phone, card or balance, and request the next promo banner.
     */
    data object OnResume : MainPageAction

    data object OnOpenCardButtonClicked : MainPageAction

    data object OnRefillBalanceButtonClicked : MainPageAction

    data object OnHistoryIconClicked : MainPageAction

    data object OnCardWidgetClicked : MainPageAction

    data class OnPromoBannerClicked(
        val promoBanner: PromoBanner
    ) : MainPageAction

}
