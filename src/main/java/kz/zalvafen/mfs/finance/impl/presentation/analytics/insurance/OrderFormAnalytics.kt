/*
 * Tracks the insurance order form. It sends three parameterless taps (period, policy holder edit
 * and add child) and five actions that carry a status string supplied by the caller. The period
 * update also sends its day count. Event names are file-private constants, so callers choose only
 * the method and the parameter values.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.insurance

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class OrderFormAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onPeriodClicked() {
        analyticsManager.sendEvent(event = EVENT_PERIOD_CLICK)
    }

    fun onEditPolicyHolderClicked() {
        analyticsManager.sendEvent(event = EVENT_EDIT_POLICY_HOLDER_CLICK)
    }

    fun onAddChildButtonClicked() {
        analyticsManager.sendEvent(event = EVENT_ADD_CHILD_CLICK)
    }

    fun onAddHolder(status: String) {
        analyticsManager.sendEvent(
            event = EVENT_ADD_HOLDER,
            params = mapOf("status" to status)
        )
    }

    fun onEditHolder(status: String) {
        analyticsManager.sendEvent(
            event = EVENT_EDIT_HOLDER,
            params = mapOf("status" to status)
        )
    }

    fun onDeleteHolder(status: String) {
        analyticsManager.sendEvent(
            event = EVENT_DELETE_HOLDER,
            params = mapOf("status" to status)
        )
    }

    /**
     * Every params map here holds string values, so days is turned into text with toString; for
     * example, 7 is sent as "7".
     */
    fun onUpdatePeriod(status: String, days: Int) {
        analyticsManager.sendEvent(
            event = EVENT_UPDATE_PERIOD,
            params = mapOf("status" to status, "days" to days.toString())
        )
    }

    fun onCalculateFee(status: String) {
        analyticsManager.sendEvent(
            event = EVENT_CALCULATE_FEE,
            params = mapOf("status" to status)
        )
    }
}

private const val EVENT_PERIOD_CLICK = "InsuranceCheckOut_Calendar_Click"
private const val EVENT_EDIT_POLICY_HOLDER_CLICK = "InsuranceCheckOut_EditName_Click"
private const val EVENT_ADD_CHILD_CLICK = "InsuranceCheckOut_AddChild_Click"

/**
 * EVENT_ADD_HOLDER and EVENT_EDIT_HOLDER hold the same name. As a result, onAddHolder and
 * onEditHolder send the same event, and the two can be told apart only by the status the caller
 * passes.
 */
private const val EVENT_ADD_HOLDER = "InsuranceEdit_PopUpSave_Click"
private const val EVENT_EDIT_HOLDER = "InsuranceEdit_PopUpSave_Click"
private const val EVENT_DELETE_HOLDER = "InsuranceEditChild_ConfirmDeletion_Click"
private const val EVENT_UPDATE_PERIOD = "InsuranceCalendar_Apply_Click"
private const val EVENT_CALCULATE_FEE = "InsuranceCheckOut_Order_Click"
