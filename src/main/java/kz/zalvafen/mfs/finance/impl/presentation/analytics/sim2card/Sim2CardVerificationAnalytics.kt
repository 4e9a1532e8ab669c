/*
 * Sends two Sim2Card identity events with no parameters: one when the onboarding screen opens and
 * one when identification is tapped. Neither passes an analytics scope.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val EVENT_IDENTIFICATION_CLICK = "Sim2Card_Identification_Click"
private const val EVENT_SCREEN_VIEW = "Sim2Card_Identity_Onboarding"

class Sim2CardVerificationAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onScreenOpened() {
        analyticsManager.sendEvent(EVENT_SCREEN_VIEW)
    }

    fun onIdentificationButtonClicked() {
        analyticsManager.sendEvent(EVENT_IDENTIFICATION_CLICK)
    }
}
