/*
 * Implements DetailingAnalytics by turning each call into one named event, which is passed to
 * AnalyticsManager.sendEvent with a small parameter map. Every event except the calendar one
 * carries the tab under the key "period". The two key constants keep the period and detail_type
 * names identical across all events.
 */
package kz.talrevia.detailing.impl.root.analytics

import kz.talrevia.detailing.api.root.analytics.DetailingAnalytics
import kz.zalvafen.analytics.AnalyticsManager

private const val DETAIL_TYPE = "detail_type"
private const val PERIOD = "period"

internal class DefaultDetailingAnalytics(
    private val analyticsManager: AnalyticsManager
) : DetailingAnalytics {

    override fun tabPageClick(tab: String) {
        analyticsManager.sendEvent(
            event = "Detalization_FixPeriods_Click",
            params = mapOf(
                PERIOD to tab
            )
        )
    }

    override fun detailTypeClick(tab: String, type: String) {
        analyticsManager.sendEvent(
            event = "Detalization_DetailType_Click",
            params = mapOf(
                DETAIL_TYPE to type,
                PERIOD to tab,
            )
        )
    }

    /**
     * The Boolean is sent as text under "tumbler". For example, true gives tumbler=on and false
     * gives tumbler=off.
     */
    override fun switchFreeServicesClick(tab: String, type: String, isSwitchOn: Boolean) {
        analyticsManager.sendEvent(
            event = "Detalization_HideFree_Click",
            params = mapOf(
                PERIOD to tab,
                DETAIL_TYPE to type,
                "tumbler" to if (isSwitchOn) "on" else "off",
            )
        )
    }

    override fun sendEmail(tab: String) {
        analyticsManager.sendEvent(
            event = "Detalization_Send_Click",
            params = mapOf(
                PERIOD to tab,
            )
        )
    }

    /**
     * This is the only detailing event without the period key, and days is forwarded unchanged as
     * a string.
     */
    override fun calendarPeriodApply(days: String) {
        analyticsManager.sendEvent(
            event = "Detalization_Period_Apply",
            params = mapOf(
                "days" to days,
            )
        )
    }
}
