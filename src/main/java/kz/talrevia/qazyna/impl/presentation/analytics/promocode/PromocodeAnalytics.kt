/*
 * Sends the promocode analytics events through AnalyticsManager, one event per call, with string
 * parameters only.
 */
package kz.talrevia.qazyna.impl.presentation.analytics.promocode

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class PromocodeAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * A Boolean becomes a status label, so true sends "Connected" and false sends "Failed".
     */
    fun samalPromocodeActivate(isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = "Samal_Promocode_Activate",
            params = mapOf("status" to if (isSuccess) "Connected" else "Failed")
        )
    }

    /**
     * The offer id goes out as a decimal string, so 7 becomes "7".
     */
    fun samalShowGiftClick(offerId: Int) {
        analyticsManager.sendEvent(
            event = "Samal_ShowGift_Click",
            params = mapOf("id" to offerId.toString())
        )
    }
}
