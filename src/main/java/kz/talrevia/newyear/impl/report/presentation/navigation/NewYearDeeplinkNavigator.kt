/*
 * Matches deeplinks to the new-year report: canHandleDeeplink checks the session and the link
 * value, and navigate routes to the report screen.
 */
package kz.talrevia.newyear.impl.report.presentation.navigation

import kz.evtedor.talrevia.R
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkData
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router

/**
 * Compared with ==, so case and whole value must match exactly.
 */
private const val NEW_YEAR_REPORT_DEEPLINK_VALUE = "showNewYearSummary"

/**
 * Opens the new-year report for a signed-in user whose link value is exactly "showNewYearSummary".
 */
internal class NewYearDeeplinkNavigator(
    private val router: Router,
    private val userSessionRepository: UserSessionRepository,
) : DeeplinkNavigator {

    /**
     * Both checks must pass; for a user who is not signed in the value is not compared at all.
     */
    override suspend fun canHandleDeeplink(deeplinkData: DeeplinkData): Boolean {
        return userSessionRepository.isUserAuthorized() && deeplinkData.value == NEW_YEAR_REPORT_DEEPLINK_VALUE
    }

    /**
     * The deeplink data is ignored, so nothing from the link is passed on to the screen.
     */
    override suspend fun navigate(deeplinkData: DeeplinkData) {
        router.navigate(R.id.toNewYearScreen)
    }
}
