/*
 * Reports the outcome of the Sim2Card verification web view as a single event with no analytics
 * scope.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val EVENT_VERIFICATION_RESULT = "Sim2Card_Wooppay_Callback"

class Sim2CardVerificationWebViewAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onVerificationResult(error: String?) {
        analyticsManager.sendEvent(
            event = EVENT_VERIFICATION_RESULT,
            params = buildMap {
                // A null error means success and sends only result "Ok". Any non-null error sends
                // "Reject" together with the error text.
                if (error == null) {
                    put("result", "Ok")
                } else {
                    put("result", "Reject")
                    put("error", error)
                }
            }
        )
    }
}
