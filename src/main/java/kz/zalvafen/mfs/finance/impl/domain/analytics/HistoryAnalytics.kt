/*
 * Sends statement-history analytics for period filter choices and for opening a transaction's
 * details. Preset periods and a custom calendar range report the same filter event. They differ
 * only in the "period" value.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.presentation.model.main.history.period.PeriodType

class HistoryAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onSelectPeriodClick(type: PeriodType) {
        analyticsManager.sendEvent(
            event = ON_SELECT_PERIOD_CLICK,
            params = mapOf(
                PERIOD to getPeriodName(
                    type = type
                )
            )
        )
    }

    /**
     * A custom date range has no PeriodType, so it reports the fixed value "calendar" under the
     * same event as the preset periods.
     */
    fun onSelectPeriodRangeClick(){
        analyticsManager.sendEvent(
            event = ON_SELECT_PERIOD_CLICK,
            params = mapOf(
                PERIOD to CALENDAR
            )
        )
    }

    fun onShowDetailsClick(type: String) {
        analyticsManager.sendEvent(
            event = ON_SHOW_DETAILS_CLICK,
            params = mapOf(
                TYPE to type
            )
        )
    }

    /**
     * Maps each PeriodType to a lowercase label, so WEEK gives "week". The when has no else
     * branch, so any new enum value stops compilation here until it is mapped.
     */
    private fun getPeriodName(type: PeriodType): String {
        return when (type) {
            PeriodType.DAY -> DAY
            PeriodType.WEEK -> WEEK
            PeriodType.MONTH -> MONTH
        }
    }
}

private const val ON_SHOW_DETAILS_CLICK = "MFSStatement_Transaction_Select"

private const val TYPE = "type"

private const val ON_SELECT_PERIOD_CLICK = "MFSStatement_Filter_Select"

private const val PERIOD = "period"

private const val DAY = "day"

private const val WEEK = "week"

private const val MONTH = "month"

private const val CALENDAR = "calendar"
