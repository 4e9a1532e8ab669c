/*
 * Routes a deeplink to the referral-program screen. canHandleDeeplink accepts a link only when the
 * user is authorized and the link value equals the constant below. navigate ignores its argument
 * and does no checks of its own, so it relies on that earlier match.
 */
package kz.talrevia.referral.program.impl.presentation.navigation

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator

private const val SHOW_REFERRAL_PROGRAM = "showRefferal"

class ReferralProgramDeeplinkNavigator(
    private val userSessionRepository: UserSessionRepository,
    private val referralProgramNavigator: ReferralProgramNavigator,
) : DeeplinkNavigator {

    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        // The authorization check runs first, so the value is never compared for a signed-out
        // user. The comparison is exact string equality, so case and spelling must match the
        // constant as written.
        return userSessionRepository.isUserAuthorized() && deeplinkData.value == SHOW_REFERRAL_PROGRAM
    }

    override suspend fun navigate(deeplinkData: DeeplinkData) {
        referralProgramNavigator.openReferralProgram()
    }
}
