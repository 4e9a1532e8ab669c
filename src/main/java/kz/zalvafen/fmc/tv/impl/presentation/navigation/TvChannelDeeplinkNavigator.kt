/*
 * Accepts deeplinks that should open the TV channel page and opens that page through
 * TvChannelNavigator. navigate reads nothing from the deeplink data and checks nothing, so it
 * depends on canHandleDeeplink having accepted that data first.
 */
package kz.zalvafen.fmc.tv.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

private const val TV_CHANNEL_DEEPLINK_VALUE = "showMyTariffExtrasVideo"
private const val DEEPLINK_SUB_1 = "418963"

internal class TvChannelDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val tvChannelNavigator: TvChannelNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        val deeplinkValue = deeplinkData.value
        val sub1 = deeplinkData.sub1
        // Both value and sub1 must match their constants exactly. When either fails, && skips the
        // authorization lookup.
        val isValidDeeplinkValue = deeplinkValue == TV_CHANNEL_DEEPLINK_VALUE &&
            sub1 == DEEPLINK_SUB_1

        return isValidDeeplinkValue && userSessionRepository.isUserAuthorized()
    }

    /**
     * deeplinkData is unused and every call opens the same page.
     */
    override suspend fun navigate(deeplinkData: DeeplinkData) {
        tvChannelNavigator.openTvChannelPage()
    }
}
