/*
 * Routes the showVerificationInfo deeplink to the IMEI verification page through the feature
 * navigator. canHandleDeeplink requires both an authorized session and a matching value, while
 * navigate re-checks only the value, so the authorization gate lives in canHandleDeeplink alone.
 */
package kz.zalvafen.imei.verification.impl.presentation.deeplink

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.imei.verification.impl.presentation.navigation.ImeiVerificationNavigator

private const val SHOW_IMEI_VERIFICATION_DEEPLINK_VALUE = "showVerificationInfo"

internal class ImeiVerificationDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val imeiVerificationNavigator: ImeiVerificationNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // With &&, an unauthorized session short-circuits to false before the value is compared,
        // so the deeplink is not claimed.
        return userSessionRepository.isUserAuthorized() && deeplinkData.value == SHOW_IMEI_VERIFICATION_DEEPLINK_VALUE
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        // Any other value does nothing instead of failing.
        if (deeplinkData.value == SHOW_IMEI_VERIFICATION_DEEPLINK_VALUE) {
            imeiVerificationNavigator.openImeiVerificationPage()
        }
    }
}
