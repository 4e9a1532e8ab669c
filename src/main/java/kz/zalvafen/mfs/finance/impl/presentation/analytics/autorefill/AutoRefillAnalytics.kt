/*
 * Reports auto-refill screen actions through AnalyticsManager. Six methods send a bare event. The
 * others attach parameters built from their arguments: the tab type maps to service or plan, the
 * service id is passed through unchanged, and booleans become Ok/Reject or on/off. All event names
 * and most keys are private to the companion. PARAM_RESULT and its values come from the shared
 * constants.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.autorefill

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.finance.impl.presentation.analytics.OK
import kz.zalvafen.mfs.finance.impl.presentation.analytics.PARAM_RESULT
import kz.zalvafen.mfs.finance.impl.presentation.analytics.REJECT

/**
 * Only this exact tab value is reported as a service type, and the comparison is case-sensitive.
 */
private const val SUBSCRIPTIONS = "subscriptions"

class AutoRefillAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onCreateOnPopupButtonClick() {
        analyticsManager.sendEvent(EVENT_CREATE_AUTO_REFILL_POPUP)
    }

    fun onSaveAutoRefillClick() {
        analyticsManager.sendEvent(EVENT_CREATE_AUTO_REFILL_SAVE)
    }

    fun onDeleteAutoRefillClick() {
        analyticsManager.sendEvent(EVENT_DELETE_AUTO_REFILL_CLICK)
    }

    fun onOpenExistentAutoRefillsList() {
        analyticsManager.sendEvent(EVENT_OPEN_EXISTING_AUTO_REFILLS_LIST)
    }

    fun onCreateAutoRefillClick() {
        analyticsManager.sendEvent(EVENT_CLICK_CREATE_AUTO_REFILL)
    }

    fun openCreateBottomSheet() {
        analyticsManager.sendEvent(EVENT_CREATE_AUTO_REFILL)
    }

    /**
     * The match is exact: "subscriptions" sends type=service, while any other value, including
     * "Subscriptions" or an empty string, sends type=plan.
     */
    fun onAutoRefillType(tabType: String) {
        analyticsManager.sendEvent(
            event = EVENT_AUTO_REFILL_TYPE_CHOOSE,
            params =
                mapOf(
                    PARAM_TYPE to if (tabType == SUBSCRIPTIONS) PARAM_TYPE_SERVICE else PARAM_TYPE_PLAN,
                ),
        )
    }

    /**
     * The serviceId is sent as given, with no check for blank values.
     */
    fun onServiceItemClicked(serviceId: String) {
        analyticsManager.sendEvent(
            event = EVENT_CLICK_SERVICE_ITEM,
            params = mapOf(PARAM_SERVICE_ID to serviceId),
        )
    }

    /**
     * Sends both keys together, for example ("42", false) gives service_id=42 and result=Reject.
     */
    fun onServiceAutoRefillClicked(
        serviceId: String,
        isSuccess: Boolean,
    ) {
        analyticsManager.sendEvent(
            event = EVENT_CLICK_SERVICE_AUTO_REFILL,
            params =
                mapOf(
                    PARAM_SERVICE_ID to serviceId,
                    PARAM_RESULT to if (isSuccess) OK else REJECT,
                ),
        )
    }

    /**
     * The flag is sent as the state it is reported with, so true gives state=on and false gives
     * state=off.
     */
    fun onServiceAutoRefillToggleClicked(isEnabled: Boolean) {
        analyticsManager.sendEvent(
            event = EVENT_SERVICE_AUTO_REFILL_TOGGLE,
            params = mapOf(PARAM_STATE to if (isEnabled) STATE_ON else STATE_OFF),
        )
    }

    /**
     * The companion is public, but every constant in it is private, so callers cannot reuse these
     * names.
     */
    companion object {
        private const val EVENT_AUTO_REFILL_TYPE_CHOOSE = "MFSAutopay_Option_Click"
        private const val EVENT_CREATE_AUTO_REFILL = "CreateAutoPay_Create_Click"
        private const val EVENT_CLICK_CREATE_AUTO_REFILL = "MFSAutopayList_CreateAutoPay_Click"
        private const val EVENT_OPEN_EXISTING_AUTO_REFILLS_LIST = "MFSAutopayList_Screen_View"
        private const val EVENT_DELETE_AUTO_REFILL_CLICK = "CreateAutoPay_Delete_Click"
        private const val EVENT_CREATE_AUTO_REFILL_SAVE = "CreateAutoPay_Save_Click"
        private const val EVENT_CREATE_AUTO_REFILL_POPUP = "CreateAutoPayPopUp_Create_Click"
        private const val EVENT_SERVICE_AUTO_REFILL_TOGGLE = "MFSAutopayByService_Tumbler_Click"
        private const val EVENT_CLICK_SERVICE_ITEM = "MFSAutopayByService_Subscription_Click"
        private const val EVENT_CLICK_SERVICE_AUTO_REFILL = "MFSAutopayByService_Create_Click"

        private const val PARAM_TYPE_SERVICE = "service"
        private const val PARAM_TYPE_PLAN = "plan"
        private const val PARAM_TYPE = "type"

        private const val PARAM_SERVICE_ID = "service_id"

        private const val PARAM_STATE = "state"
        private const val STATE_ON = "on"
        private const val STATE_OFF = "off"
    }
}
