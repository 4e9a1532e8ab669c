/*
 * Routes a deeplink to the trust-gigabytes screen: canHandleDeeplink decides whether the link
 * applies, and navigate opens the screen through TrustGigabytesNavigator without reading the
 * deeplink data.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.deeplink

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.trustgigabytes.impl.presentation.screen.main.TrustGigabytesNavigator

private const val TRUST_GIGABYTES_DEEPLINK_VALUE = "showTrustGigabytes"

internal class MfsTrustGigabytesDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val navigator: TrustGigabytesNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // Authorization is checked first, so an unauthorized user is rejected whatever the value;
        // the value must match exactly, case included.
        return userSessionRepository.isUserAuthorized() && deeplinkData.value == TRUST_GIGABYTES_DEEPLINK_VALUE
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        navigator.openTrustGigabytes()
    }
}
