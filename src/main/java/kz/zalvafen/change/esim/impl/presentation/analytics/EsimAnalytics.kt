/*
 * Reports eSIM setup steps and screen views as fixed-name analytics events through the injected
 * AnalyticsManager, with one method per step or view.
 */
package kz.zalvafen.change.esim.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class EsimAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onEsimMainScreenOpened() {
        analyticsManager.sendEvent("EsimSetup_StartScreen_View")
    }

    fun onBeginClicked() {
        analyticsManager.sendEvent("EsimSetup_Begin_Click")
    }

    /**
     * Success and failure send the same event name, and only the status parameter tells them
     * apart.
     */
    fun onOtpConfirmedSuccessfully() {
        analyticsManager.sendEvent("EsimSetup_OTP_Enter", mapOf(STATUS to SUCCESS))
    }

    fun onOtpConfirmationFailed() {
        analyticsManager.sendEvent("EsimSetup_OTP_Enter", mapOf(STATUS to ERROR))
    }

    fun onErrorScreenOpened() {
        analyticsManager.sendEvent("EsimSetup_ErrorScreen_View")
    }

    fun onWaitButtonClicked() {
        analyticsManager.sendEvent("EsimSetup_Wait_Click")
    }
}

/**
 * Parameter key and values attached to the OTP entry event.
 */
private const val SUCCESS = "success"

private const val ERROR = "error"

private const val STATUS = "status"
