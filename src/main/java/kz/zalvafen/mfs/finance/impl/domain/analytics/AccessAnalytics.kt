package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class AccessAnalytics(private val analyticsManager: AnalyticsManager) {
    /**
     * Both codes are sent as event arguments. The event name is the same whatever the codes are.
     */
    fun onWarningShowed(serviceCode: String, errorCode: String) {
        analyticsManager.sendEvent(
            eventName = "MFSPayment_BottomSheetError_Click",
            args = mapOf(
                "serviceCode" to serviceCode,
                "errorCode" to errorCode
            )
        )
    }
}
