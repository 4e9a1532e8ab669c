package kz.evtedor.talrevia.ui.authorized.presentation.detailing.main

internal const val CALENDAR_1_DAY: Int = 1
internal const val OFFSCREEN_PAGE_LIMIT: Int = 1
internal const val TAB_COUNTS = 4
internal const val TAB_PAGE_TODAY = "today"
internal const val TAB_PAGE_WEEK = "7days"
internal const val TAB_PAGE_MONTH = "30days"
internal const val TAB_PAGE_PERIOD = "period"
internal const val TAB_PAGE_UNKNOWN = "unknown"
internal const val TAB_PAGE_TODAY_INDEX = 0
internal const val TAB_PAGE_WEEK_INDEX = 1
internal const val TAB_PAGE_MONTH_INDEX = 2
internal const val TAB_PAGE_PERIOD_INDEX = 3
/**
 * Lies outside the tab indices 0 to 3, so it can mark an argument built without a tab.
 */
internal const val TAB_PAGE_UNKNOWN_INDEX = -1
