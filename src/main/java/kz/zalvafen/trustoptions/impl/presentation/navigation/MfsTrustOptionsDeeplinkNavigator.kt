/*
 * Routes deeplinks whose value matches TRUST_OPTIONS_DEEPLINK_VALUE to the trust options screen,
 * but only for signed-in users. canHandleDeeplink decides whether this navigator accepts a
 * deeplink. navigate ignores the deeplink payload and always opens the screen with MAIN as the
 * source page.
 */
package kz.zalvafen.trustoptions.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.trustoptions.api.presentation.analytics.SourcePage
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher

private const val TRUST_OPTIONS_DEEPLINK_VALUE = "showTrustPaymentOptions"

internal class MfsTrustOptionsDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val navigator: TrustOptionsNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The session check runs first, so for an unauthorized user the value is never compared.
        return userSessionRepository.isUserAuthorized() &&
            deeplinkData.value == TRUST_OPTIONS_DEEPLINK_VALUE
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        val launcher = TrustOptionsLauncher(sourcePage = SourcePage.MAIN)
        navigator.openTrustOptions(launcher)
    }
}
