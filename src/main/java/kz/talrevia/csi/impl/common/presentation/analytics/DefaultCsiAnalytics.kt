/*
 * Turns each CSI screen and banner event into a named event on the analytics manager. One class
 * implements both the internal and the external analytics interfaces, so both report through the
 * same manager. The deny, confirm and close banner clicks share one event name and differ only by
 * the request parameter.
 */
package kz.talrevia.csi.impl.common.presentation.analytics

import kz.talrevia.csi.api.common.presentation.analytics.ExternalCsiAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * Shared by the three banner button clicks; the REQUEST_KEY value ("no", "yes" or "exit") tells
 * them apart.
 */
private const val APP_CSI_BUTTON_CLICK_EVENT = "MainDisplay_InAppReview_Click"
private const val REQUEST_KEY = "request"

internal class DefaultCsiAnalytics(
    private val analyticsManager: AnalyticsManager
) : CsiAnalytics, ExternalCsiAnalytics {
    override fun onAdviceSendButtonClick() {
        analyticsManager.sendEvent(event = "InAppReview_Send_Click")
    }

    override fun onAppCsiBannerShowed() {
        analyticsManager.sendEvent(event = "MainDisplay_InAppReview_Show")
    }

    override fun onAppCsiDenyButtonClick() {
        analyticsManager.sendEvent(
            event = APP_CSI_BUTTON_CLICK_EVENT,
            params = mapOf(REQUEST_KEY to "no")
        )
    }

    override fun onAppCsiConfirmButtonClick() {
        analyticsManager.sendEvent(
            event = APP_CSI_BUTTON_CLICK_EVENT,
            params = mapOf(REQUEST_KEY to "yes")
        )
    }

    override fun onAppCsiCloseButtonClick() {
        analyticsManager.sendEvent(
            event = APP_CSI_BUTTON_CLICK_EVENT,
            params = mapOf(REQUEST_KEY to "exit")
        )
    }

    override fun onAppCsiAnimationShowed() {
        analyticsManager.sendEvent(event = "InAppReview_SuccessPage_Show")
    }
}
