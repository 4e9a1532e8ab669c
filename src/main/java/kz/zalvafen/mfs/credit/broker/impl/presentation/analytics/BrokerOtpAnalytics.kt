/*
 * Reports the OTP check outcome to analytics in the attribution scope, with true sent as "ok" and
 * false as "reject".
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class BrokerOtpAnalytics(private val analyticsManager: AnalyticsManager) {

    fun onOtpResult(isSuccess: Boolean) = analyticsManager.sendEvent(
        event = "MFSCredit_OTP_Check",
        params = mapOf("result" to if (isSuccess) "ok" else "reject"),
        analyticsScope = AttributionAnalyticsScope,
    )
}
