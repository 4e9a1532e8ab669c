package kz.talrevia.tumar.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * Maps UI actions to named events sent through AnalyticsManager. Every Boolean outcome becomes the
 * status property: "success" for true, "error" for false.
 */
class DefaultTumarAnalytics(
    private val analyticsManager: AnalyticsManager,
) : TumarAnalytics {

    override fun onClickConnectButton(
        onSuccessStatus: Boolean
    ) {
        analyticsManager.sendEvent(
            eventName = SAFE_INTERNET_CONNECT_CLICK_EVENT,
            properties = mapOf(
                STATUS to if (onSuccessStatus) SUCCESS_STATUS else ERROR_STATUS,
            ),
        )
    }

    override fun onClickDisconnectButton(
        onSuccessStatus: Boolean
    ) {
        analyticsManager.sendEvent(
            eventName = SAFE_INTERNET_DISCONNECT_CLICK_EVENT,
            properties = mapOf(
                STATUS to if (onSuccessStatus) SUCCESS_STATUS else ERROR_STATUS,
            ),
        )
    }

    override fun onTumarPageOpen(
        isSuccess: Boolean,
        isActive: Boolean?
    ) {
        // Only true gives "main". False and null both report "intermediate".
        val pageType = if (isActive == true) {
            "main"
        } else {
            "intermediate"
        }

        analyticsManager.sendEvent(
            eventName = SAFE_INTERNET_PAGE_VIEW_EVENT,
            properties = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
                "page" to pageType,
            )
        )
    }

    override fun onFaqIconClicked() {
        analyticsManager.sendEvent(
            eventName = SAFE_INTERNET_MORE_SERVICE_CLICK_EVENT,
        )
    }

    override fun onStatisticIconClicked() {
        analyticsManager.sendEvent(
            eventName = SAFE_INTERNET_MORE_STATA_CLICK_EVENT,
        )
    }

    override fun onCategorySwitchClicked(
        isEnabled: Boolean,
        categoryId: Int,
    ) {
        // The flag selects the opposite event: true sends CategoryOff and false sends CategoryOn.
        // The id is sent as a string.
        analyticsManager.sendEvent(
            eventName = if (isEnabled) {
                SAFE_INTERNET_CATEGORY_OFF_CLICK_EVENT
            } else {
                SAFE_INTERNET_CATEGORY_ON_CLICK_EVENT
            },
            properties = mapOf(
                SAFE_INTERNET_CATEGORY_ID to categoryId.toString(),
            )
        )
    }

    /**
     * Unlike onCategorySwitchClicked, this event records the outcome, not the direction of the
     * switch.
     */
    override fun onCategorySwitchStatus(
        isSuccess: Boolean,
        categoryId: Int,
    ) {
        analyticsManager.sendEvent(
            eventName = SAFE_INTERNET_CATEGORY_ON_OFF_STATUS_EVENT,
            properties = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
                SAFE_INTERNET_CATEGORY_ID to categoryId.toString(),
            ),
        )
    }

    override fun onCategorySettingButtonClicked(categoryName: String) {
        analyticsManager.sendEvent(
            eventName = SAFE_INTERNET_CATEGORY_SETTING,
            properties = mapOf(SAFE_INTERNET_CATEGORY to categoryName)
        )
    }

    override fun onSubcategorySwitchClicked(
        isEnabled: Boolean,
        categoryName: String,
    ) {
        // This follows the category switch: true sends the off event and false the on event. Only
        // the category name is attached, with no subcategory id.
        analyticsManager.sendEvent(
            eventName = if (isEnabled) {
                SAFE_INTERNET_CATEGORY_SUBCATEGORY_OFF
            } else {
                SAFE_INTERNET_CATEGORY_SUBCATEGORY_ON
            },
            properties = mapOf(
                SAFE_INTERNET_CATEGORY to categoryName,
            ),
        )
    }

    override fun onSubscribePageConnectButtonClick() {
        analyticsManager.sendEvent(eventName = SAFE_INTERNET_SUBSCRIBE_PAGE_BUTTON_CLICK)
    }

    override fun onSubscribePageOpen() {
        analyticsManager.sendEvent(eventName = SAFE_INTERNET_SUBSCRIBE_PAGE_OPEN)
    }

    /**
     * The blacklist events use inline names, not the shared constants, so a rename must be made
     * here.
     */
    override fun onBlacklistWidgetClicked() {
        analyticsManager.sendEvent(
            eventName = "SafeInternet_BlackList_Click",
        )
    }

    override fun onBlacklistAddButtonClicked() {
        analyticsManager.sendEvent(
            eventName = "BlackList_Add_Click",
        )
    }

    override fun onBlacklistAddButtonConfirmed(
        isSuccess: Boolean
    ) {
        analyticsManager.sendEvent(
            eventName = "PopUpBlackList_Add_Click",
            properties = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
            )
        )
    }

    override fun onBlackListDeleteClicked() {
        analyticsManager.sendEvent(
            eventName = "BlackList_Delete_Click",
        )
    }

    override fun onBlacklistDeleteConfirmed(
        isSuccess: Boolean
    ) {
        analyticsManager.sendEvent(
            eventName = "PopUpBlackList_Delete_Click",
            properties = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
            )
        )
    }
}
