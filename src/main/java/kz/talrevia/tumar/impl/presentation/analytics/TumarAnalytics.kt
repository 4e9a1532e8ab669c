/*
 * Declares the analytics hooks the Tumar screens call for page views, connect and disconnect,
 * category and subcategory switches, the subscribe page, and the blacklist add and delete flow.
 */
package kz.talrevia.tumar.impl.presentation.analytics

interface TumarAnalytics {
    fun onClickConnectButton(onSuccessStatus: Boolean)

    fun onClickDisconnectButton(onSuccessStatus: Boolean)

    /**
     * isActive may be null, and DefaultTumarAnalytics treats null the same as false.
     */
    fun onTumarPageOpen(
        isSuccess: Boolean,
        isActive: Boolean?,
    )

    fun onFaqIconClicked()

    fun onStatisticIconClicked()

    fun onCategorySwitchClicked(
        isEnabled: Boolean,
        categoryId: Int,
    )

    fun onCategorySwitchStatus(
        isSuccess: Boolean,
        categoryId: Int,
    )

    fun onCategorySettingButtonClicked(categoryName: String)

    fun onSubcategorySwitchClicked(
        isEnabled: Boolean,
        categoryName: String,
    )

    fun onSubscribePageConnectButtonClick()

    fun onSubscribePageOpen()

    fun onBlacklistWidgetClicked()

    fun onBlacklistAddButtonClicked()

    fun onBlacklistAddButtonConfirmed(isSuccess: Boolean)

    fun onBlackListDeleteClicked()

    fun onBlacklistDeleteConfirmed(isSuccess: Boolean)
}
