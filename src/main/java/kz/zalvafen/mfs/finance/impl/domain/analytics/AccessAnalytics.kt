/*
 * Reports one analytics event for a shown warning, tagging it with the service code and error code
 * the caller passes in.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class AccessAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onWarningShowed(serviceCode: String, errorCode: String) {
        analyticsManager.sendEvent(
            event = "MFSPayment_BottomSheetError_Click",
            params = mapOf(
                "serviceCode" to serviceCode,
                "errorCode" to errorCode
            )
        )
    }
}
