/*
 * Turns user actions on the Tumar screens into named analytics events, each sent once through the
 * injected AnalyticsManager with no state kept between calls. An outcome flag becomes a status
 * parameter of success or error, taken from the constants file. Category events also carry either
 * the category id as text or the category name. The five blacklist methods write their event names
 * inline rather than using shared constants, so renaming one of those events has to be done here.
 */
package kz.talrevia.tumar.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class DefaultTumarAnalytics(
    private val analyticsManager: AnalyticsManager,
) : TumarAnalytics {

    /**
     * Sends the connect-click event, where onSuccessStatus true gives status success and false
     * gives error.
     */
    override fun onClickConnectButton(
        onSuccessStatus: Boolean
    ) {
        analyticsManager.sendEvent(
            event = SAFE_INTERNET_CONNECT_CLICK_EVENT,
            params = mapOf(
                STATUS to if (onSuccessStatus) SUCCESS_STATUS else ERROR_STATUS,
            ),
        )
    }

    override fun onClickDisconnectButton(
        onSuccessStatus: Boolean
    ) {
        analyticsManager.sendEvent(
            event = SAFE_INTERNET_DISCONNECT_CLICK_EVENT,
            params = mapOf(
                STATUS to if (onSuccessStatus) SUCCESS_STATUS else ERROR_STATUS,
            ),
        )
    }

    /**
     * Reports a page view where only isActive equal to true gives page main, and both false and
     * null give intermediate; for example (true, null) sends status success with page
     * intermediate.
     */
    override fun onTumarPageOpen(
        isSuccess: Boolean,
        isActive: Boolean?
    ) {
        val pageType = if (isActive == true) {
            "main"
        } else {
            "intermediate"
        }

        analyticsManager.sendEvent(
            event = SAFE_INTERNET_PAGE_VIEW_EVENT,
            params = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
                "page" to pageType,
            )
        )
    }

    override fun onFaqIconClicked() {
        analyticsManager.sendEvent(
            event = SAFE_INTERNET_MORE_SERVICE_CLICK_EVENT,
        )
    }

    override fun onStatisticIconClicked() {
        analyticsManager.sendEvent(
            event = SAFE_INTERNET_MORE_STATA_CLICK_EVENT,
        )
    }

    /**
     * Chooses the event from isEnabled the opposite way round: true sends the CategoryOff event
     * and false sends the CategoryOn event. The id is sent as text, so 12 becomes "12".
     */
    override fun onCategorySwitchClicked(
        isEnabled: Boolean,
        categoryId: Int,
    ) {
        analyticsManager.sendEvent(
            event = if (isEnabled) {
                SAFE_INTERNET_CATEGORY_OFF_CLICK_EVENT
            } else {
                SAFE_INTERNET_CATEGORY_ON_CLICK_EVENT
            },
            params = mapOf(
                SAFE_INTERNET_CATEGORY_ID to categoryId.toString(),
            )
        )
    }

    /**
     * Unlike the click above, this reports the outcome of a category switch, using the same status
     * and id parameters.
     */
    override fun onCategorySwitchStatus(
        isSuccess: Boolean,
        categoryId: Int,
    ) {
        analyticsManager.sendEvent(
            event = SAFE_INTERNET_CATEGORY_ON_OFF_STATUS_EVENT,
            params = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
                SAFE_INTERNET_CATEGORY_ID to categoryId.toString(),
            ),
        )
    }

    override fun onCategorySettingButtonClicked(categoryName: String) {
        analyticsManager.sendEvent(
            event = SAFE_INTERNET_CATEGORY_SETTING,
            params = mapOf(SAFE_INTERNET_CATEGORY to categoryName)
        )
    }

    /**
     * Follows the same rule as onCategorySwitchClicked: isEnabled true sends the CategorySetting
     * off event and false sends the on event. The event is keyed by category name rather than id.
     */
    override fun onSubcategorySwitchClicked(
        isEnabled: Boolean,
        categoryName: String,
    ) {
        analyticsManager.sendEvent(
            event = if (isEnabled) {
                SAFE_INTERNET_CATEGORY_SUBCATEGORY_OFF
            } else {
                SAFE_INTERNET_CATEGORY_SUBCATEGORY_ON
            },
            params = mapOf(
                SAFE_INTERNET_CATEGORY to categoryName,
            ),
        )
    }

    override fun onSubscribePageConnectButtonClick() {
        analyticsManager.sendEvent(event = SAFE_INTERNET_SUBSCRIBE_PAGE_BUTTON_CLICK)
    }

    override fun onSubscribePageOpen() {
        analyticsManager.sendEvent(event = SAFE_INTERNET_SUBSCRIBE_PAGE_OPEN)
    }

    /**
     * Sent without parameters, as are the add and delete click events below.
     */
    override fun onBlacklistWidgetClicked() {
        analyticsManager.sendEvent(
            event = "SafeInternet_BlackList_Click",
        )
    }

    override fun onBlacklistAddButtonClicked() {
        analyticsManager.sendEvent(
            event = "BlackList_Add_Click",
        )
    }

    /**
     * Reports the result after the add dialog is confirmed, as status success or error.
     */
    override fun onBlacklistAddButtonConfirmed(
        isSuccess: Boolean
    ) {
        analyticsManager.sendEvent(
            event = "PopUpBlackList_Add_Click",
            params = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
            )
        )
    }

    override fun onBlackListDeleteClicked() {
        analyticsManager.sendEvent(
            event = "BlackList_Delete_Click",
        )
    }

    override fun onBlacklistDeleteConfirmed(
        isSuccess: Boolean
    ) {
        analyticsManager.sendEvent(
            event = "PopUpBlackList_Delete_Click",
            params = mapOf(
                STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
            )
        )
    }
}
