/*
 * Lists the inputs the broker main screen can send as a sealed interface, so an exhaustive when
 * over it must handle each case; inputs with no payload are singleton objects, and those with data
 * are data classes that compare by value.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content
import kz.zalvafen.result.api.domain.model.Banner

internal sealed interface BrokerMainAction {
    object OnActionButtonClicked : BrokerMainAction
    object OnBackButtonClicked : BrokerMainAction
    data class OnBannerClicked(
        val banner: Banner,
    ) : BrokerMainAction
    object OnCloseBannerIconClicked : BrokerMainAction
    data class OnMainButtonClicked(
        val action: String,
    ) : BrokerMainAction
    object OnEmptyLoansButtonClicked : BrokerMainAction
    /**
     * The result is typed as Any, so a receiver must check its runtime type before using it.
     */
    data class OnNavigationResult(
        val result: Any,
    ) : BrokerMainAction
    data class OnOfferClicked(
        val offer: Content.Offers.Item.Offer,
    ) : BrokerMainAction
    data class OnOffersSectionClicked(
        val section: BrokerMainUiState.Tab.NewCredit.Content.Offers.Section,
    ) : BrokerMainAction
    object OnRetryLoansRequestButtonClicked : BrokerMainAction
    /**
     * The tapped tab's position; its range is not checked here.
     */
    data class OnTabClicked(
        val index: Int,
    ) : BrokerMainAction
}
