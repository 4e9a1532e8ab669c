/*
 * Sends version-check bottom sheet events through AnalyticsManager. Showing the sheet sends one
 * event tagged force or soft, and a click sends one tagged refresh or later. Each event also
 * carries a fixed version parameter.
 */
package kz.talrevia.check.version.impl.root.analytics

import kz.zalvafen.analytics.AnalyticsManager

private const val CHECK_VERSION_BOTTOM_SHEET_SEE = "Display_BottomSheet_See"

private const val CHECK_VERSION_BOTTOM_SHEET_CLICK = "Display_BottomSheet_Click"
private const val FORCE_UPDATE_BOTTOM_SHEET_NAME = "force_update"
private const val SOFT_UPDATE_BOTTOM_SHEET_NAME = "soft_update"
private const val REFRESH_ACTION = "refresh"
private const val LATER_ACTION = "later"

private const val CHECK_VERSION_BOTTOM_SHEET_NAME = "bottomheet_name"
private const val CHECK_VERSION_ACTION = "action"

/**
 * Every event sent here includes this key with the constant value "1".
 */
private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"
private const val AMPLITUDE_EVENT_VERSION_NAME = "1"

internal class DefaultCheckVersionAnalytics(
    private val analyticsManager: AnalyticsManager,
) : CheckVersionAnalytics {
    /**
     * For example, true sends Display_BottomSheet_See with VERSION=1 and
     * bottomheet_name=force_update, while false sends soft_update instead.
     */
    override fun onCheckVersionBottomSheetOpen(isForceUpdateType: Boolean) {
        analyticsManager.sendEvent(
            event = CHECK_VERSION_BOTTOM_SHEET_SEE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                CHECK_VERSION_BOTTOM_SHEET_NAME to if (isForceUpdateType) {
                    FORCE_UPDATE_BOTTOM_SHEET_NAME
                } else {
                    SOFT_UPDATE_BOTTOM_SHEET_NAME
                },
            ),
        )
    }

    /**
     * For example, false sends Display_BottomSheet_Click with VERSION=1 and action=later, while
     * true sends refresh instead.
     */
    override fun onCheckVersionBottomSheetAction(isRefreshAction: Boolean) {
        analyticsManager.sendEvent(
            event = CHECK_VERSION_BOTTOM_SHEET_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                CHECK_VERSION_ACTION to if (isRefreshAction) {
                    REFRESH_ACTION
                } else {
                    LATER_ACTION
                },
            ),
        )
    }
}
