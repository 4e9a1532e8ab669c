/*
 * Maps each identification UI event to a fixed analytics event name and forwards it to the
 * injected AnalyticsManager. Only the identification result sends a parameter with its event.
 */
package kz.zalvafen.identification.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.identification.api.presentation.analytics.IdentificationAnalytics

class DefaultIdentificationAnalytics(
    private val analyticsManager: AnalyticsManager
) : IdentificationAnalytics {

    override fun onIdentityWidgetClick() {
        analyticsManager.sendEvent("MFSPay_LimitInfo_Click")
    }

    override fun onIdentifyError() {
        analyticsManager.sendEvent("MFSPay_Identity_Block")
    }

    override fun onIdentificationFaqScreenOpened() {
        analyticsManager.sendEvent("MFSPay_Identity_Onboarding")
    }

    override fun onStartIdentificationBtnClicked() {
        analyticsManager.sendEvent("MFSPay_Identification_Click")
    }

    override fun onIdentificationResult(isOk: Boolean) {
        // A true flag is reported as "Ok" and false as "Reject", both under the "result" key.
        val result = if (isOk) SUCCESS else REJECT

        analyticsManager.sendEvent(
            "MFSPay_Wooppay_Callback",
            mapOf(RESULT to result)
        )
    }

    private companion object {

        const val RESULT = "result"

        const val SUCCESS = "Ok"

        const val REJECT = "Reject"
    }
}
