/*
 * Handles loyalty event deeplinks. It accepts a link only for an authorized user whose link value
 * is either event constant. Navigation then opens the promo code detail screen when the link
 * carries a code.
 */
package kz.zalvafen.loyalty.events.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher

private const val SHOW_EVENT = "showEvent"

private const val SHOW_EVENTS = "showEvents"

class LoyaltyEventDeeplinkNavigator(
    private val mainEventsNavigation: MainEventsNavigation,
    private val userSessionRepository: UserSessionRepository,
) : DeeplinkNavigator {
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData) =
        userSessionRepository.isUserAuthorized() &&
            (deeplinkData.value == SHOW_EVENT || deeplinkData.value == SHOW_EVENTS)

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // A null sub1 becomes empty, so a link without a code passes canHandleDeeplink, but
        // navigate then does nothing.
        val promocode = deeplinkData.sub1.orEmpty()
        if (promocode.isNotEmpty()) {
            val launcher = PromoCodeLauncher(
                promocode,
            )
            mainEventsNavigation.openPromoCodeDetailScreen(launcher)
        }
    }
}
