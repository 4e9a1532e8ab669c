/*
 * Maps each EsignAnalytics callback to one fixed event name sent through
 * AnalyticsManager.sendEvent. The events cover the fail and success status screens and their
 * buttons, and none carries params. The class keeps no state, so calls may come in any order.
 */
package kz.zalvafen.eshop.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DefaultEsignAnalytics(private val analyticsManager: AnalyticsManager) : EsignAnalytics {
    override fun onEsignStatusFailOpened() {
        analyticsManager.sendEvent("SignwithEDSfail_Screen_View")
    }

    override fun onEsignStatusResignClick() {
        analyticsManager.sendEvent("SignwithEDSfail_Resign_Click")
    }

    /**
     * The init click is sent under a Registration event name, while the other four use SignwithEDS
     * names.
     */
    override fun onEsignInitClick() {
        analyticsManager.sendEvent("Registration_SignwithEDS_Click")
    }

    override fun onEsignStatusSuccessOpened() {
        analyticsManager.sendEvent("SignwithEDSsucces_Screen_View")
    }

    override fun onEsignStatusPayClick() {
        analyticsManager.sendEvent("SignwithEDSSuccess_Pay_Click")
    }
}
