/*
 * Tracks the screen where a person on the order form is filled in or edited. It sends a view event
 * that records whether the data was already filled, a confirm tap that carries a status, and three
 * parameterless edit and save taps.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class OrderFormEditPersonAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * The boolean is sent as the text "yes" or "no" under the "filled_data" key, because every
     * params map here holds string values.
     */
    fun onScreenOpened(isDataFilled: Boolean) {
        analyticsManager.sendEvent(
            event = EVENT_SCREEN_OPEN,
            params = mapOf(
                "filled_data" to if (isDataFilled) "yes" else "no"
            )
        )
    }

    fun onConfirmButtonClicked(status: String) {
        analyticsManager.sendEvent(
            event = EVENT_CONFIRM_BUTTON_CLICK,
            params = mapOf("status" to status)
        )
    }

    fun onEditButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_EDIT_BUTTON_CLICK)
    }

    fun onSaveButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_SAVE_BUTTON_CLICK)
    }

    fun onSaveChangesButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_SAVE_CHANGES_BUTTON_CLICK)
    }
}

private const val EVENT_SCREEN_OPEN = "InsuranceCheckout_Screen_View"
private const val EVENT_CONFIRM_BUTTON_CLICK = "InsuranceCheckOut_ConfirmName_Click"
private const val EVENT_EDIT_BUTTON_CLICK = "InsuranceCheckOut_EditData_Click"
private const val EVENT_SAVE_BUTTON_CLICK = "InsuranceFillName_Save_Click"
private const val EVENT_SAVE_CHANGES_BUTTON_CLICK = "InsuranceEditName_Save_Click"
