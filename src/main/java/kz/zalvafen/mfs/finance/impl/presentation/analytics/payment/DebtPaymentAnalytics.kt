/*
 * Sends one analytics event, with the service code, when the continue button on the credit check
 * form is clicked.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.payment

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DebtPaymentAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    fun onCheckFormBtnClicked(serviceCode: String) {
        analyticsManager.sendEvent(
            event = "MFSCheckCredit_Continue_Click",
            params = mapOf("serviceCode" to serviceCode)
        )
    }
}
