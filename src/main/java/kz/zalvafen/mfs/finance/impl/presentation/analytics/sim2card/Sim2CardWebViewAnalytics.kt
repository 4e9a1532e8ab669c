/*
 * Sends Sim2Card card-entry web view events: a screen view with no parameters and an add-card
 * result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val EVENT_ADD_CARD_RESULT = "IFrame_Transfer_Click"
private const val EVENT_SCREEN_VIEW = "Sim2Card_Credentials_View"

class Sim2CardWebViewAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onScreenOpened() {
        analyticsManager.sendEvent(EVENT_SCREEN_VIEW)
    }

    fun onAddCardResult(isSuccess: Boolean) {
        // The other Sim2Card results use "Ok"/"Reject", but this one reports lowercase "success"
        // or "error". It also passes no attribution scope.
        analyticsManager.sendEvent(
            event = EVENT_ADD_CARD_RESULT,
            params = mapOf(
                "result" to if (isSuccess) "success" else "error",
                "serviceCode" to "Sim2Card",
            )
        )
    }
}
