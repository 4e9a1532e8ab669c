/*
 * Sends popup analytics events through the injected AnalyticsManager. A bottom-sheet view sends
 * one event with the popup code and response code. A button click sends one of two events, chosen
 * by whether the primary button was pressed, with the popup code and button name. The private
 * constants at the end supply the event names and parameter keys.
 */
package kz.zalvafen.communication.popup.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.communication.popup.api.domain.analytics.PopupAnalytics

internal class DefaultPopupAnalytics(
    private val analyticsManager: AnalyticsManager,
) : PopupAnalytics {

    override fun onPopupBottomSheetViewed(responseCode: String, code: String?) {
        // A null code is sent as an empty string, so the code parameter is always present in the
        // view event.
        analyticsManager.sendEvent(
            event = SCREEN_POPUP_VIEW_EVENT,
            mapOf(
                POPUP_PARAM_CODE to (code ?: ""),
                POPUP_RESPONSE_CODE_PARAM to responseCode,
            )
        )
    }

    override fun onPopupButtonClicked(code: String, name: String, isPrimaryButton: Boolean) {
        // Only a primary-button click uses POPUP_BUTTON_CLICK_EVENT; every other click is reported
        // as POPUP_BUTTON2_CLICK_EVENT.
        val eventName = if (isPrimaryButton) POPUP_BUTTON_CLICK_EVENT else POPUP_BUTTON2_CLICK_EVENT
        analyticsManager.sendEvent(
            event = eventName,
            mapOf(
                POPUP_PARAM_CODE to code,
                POPUP_BUTTON_CLICK_PARAM_NAME to name,
            )
        )
    }
}

private const val SCREEN_POPUP_VIEW_EVENT = "Screen_PopUp_View"
private const val POPUP_BUTTON_CLICK_EVENT = "PopUp_Button_Click"
private const val POPUP_BUTTON2_CLICK_EVENT = "PopUp_Button2_Click"
private const val POPUP_BUTTON_CLICK_PARAM_NAME = "name"

private const val POPUP_PARAM_CODE = "code"
private const val POPUP_RESPONSE_CODE_PARAM = "responseCode"
