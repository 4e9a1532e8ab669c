/*
 * Sends two bottom-sheet analytics events, a click and a close, through the injected
 * AnalyticsManager. Each carries the same three string parameters: a fixed version, the service id
 * and the sheet name.
 */
package kz.talrevia.popup.impl.feature.root.analytics

import kz.zalvafen.analytics.AnalyticsManager

private const val AMPLITUDE_EVENT_VERSION_NAME = "1"
private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"
private const val SERVICE_ID_TYPE_KEY = "service_id"
private const val BOTTOM_SHEET_NAME_TYPE_KEY = "bottomheet_name"
private const val MAIN_DISPLAY_BOTTOM_SHEET_CLICK_EVENT = "MainDisplay_BottomSheet_Click"
private const val MAIN_DISPLAY_BOTTOM_SHEET_CLOSE_EVENT = "MainDisplay_BottomSheet_Close"

internal class PopupAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    /**
     * Because toString is called on the nullable Long, a null serviceId is sent as the text
     * "null". A null bottomSheetName is sent as an empty string.
     */
    fun onMainDisplayBottomSheetClick(serviceId: Long?, bottomSheetName: String?) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_BOTTOM_SHEET_CLICK_EVENT,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SERVICE_ID_TYPE_KEY to serviceId.toString(),
                BOTTOM_SHEET_NAME_TYPE_KEY to bottomSheetName.orEmpty(),
            )
        )
    }

    /**
     * Builds the same parameter map as the click event; only the event name differs.
     */
    fun onMainDisplayBottomSheetClose(serviceId: Long?, bottomSheetName: String?) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_BOTTOM_SHEET_CLOSE_EVENT,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                SERVICE_ID_TYPE_KEY to serviceId.toString(),
                BOTTOM_SHEET_NAME_TYPE_KEY to bottomSheetName.orEmpty()
            )
        )
    }
}
