/*
 * Lets an authorized user open the trust payment flow from a deeplink: canHandleDeeplink accepts
 * only the exact value below, and navigate then hands off to TrustPaymentGlobalNavigator.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher

class TrustPaymentDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val trustPaymentGlobalNavigator: TrustPaymentGlobalNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean =
        userSessionRepository.isUserAuthorized() && deeplinkData.value == TRUST_PAYMENT_DEEPLINK_VALUE

    /**
     * The deeplink data is not read here, so every match opens the same launcher tagged
     * "DEEPLINK".
     */
    override suspend fun navigate(deeplinkData: DeeplinkData) =
        trustPaymentGlobalNavigator.openTrustPaymentFlow(
            TrustPaymentLauncher(null, "DEEPLINK")
        )
}

private const val TRUST_PAYMENT_DEEPLINK_VALUE = "showTrustPayments"
