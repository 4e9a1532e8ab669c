/*
 * Declares the detailing screen's analytics calls; each takes its context as plain strings or a
 * Boolean flag.
 */
package kz.talrevia.detailing.api.root.analytics

interface DetailingAnalytics {
    fun tabPageClick(tab: String)
    fun detailTypeClick(tab: String, type: String)
    fun switchFreeServicesClick(tab: String, type: String, isSwitchOn: Boolean)
    fun sendEmail(tab: String)
    fun calendarPeriodApply(days: String)
}
