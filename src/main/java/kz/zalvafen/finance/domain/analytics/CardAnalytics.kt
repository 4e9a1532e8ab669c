/*
 * Sends three fixed events for the payment-methods card screen to AnalyticsManager. There is one
 * public method per event, and none of them carries parameters.
 */
package kz.zalvafen.finance.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager

/**
 * The event names are file-private, so other code can reach them only through the class methods.
 */
private const val CARD_PAGE_OPENED = "MainMFS_PaymentMethods_Click"
private const val CARD_DELETE_CLICKED = "MFSPaymentMethods_Delete_Click"
private const val REFILL_BTN_CLICK = "MFSPaymentMethods_TopUp_Click"

class CardAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    fun onCardPageOpened() {
        analyticsManager.sendEvent(CARD_PAGE_OPENED)
    }

    fun onCardConfirmDeleteClick() {
        analyticsManager.sendEvent(CARD_DELETE_CLICKED)
    }

    fun onRefillBtnClick() {
        analyticsManager.sendEvent(REFILL_BTN_CLICK)
    }

}
