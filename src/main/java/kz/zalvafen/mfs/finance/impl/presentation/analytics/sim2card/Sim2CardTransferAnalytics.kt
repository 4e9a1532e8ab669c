/*
 * Sends Sim2Card transfer-screen events. The continue tap carries the amount and serviceCode under
 * attribution scope. The account-block error is a bare event with no parameters or scope.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

private const val EVENT_CONTINUE_BUTTON_CLICK = "MFSSim2Card_Transfer_Click"
private const val EVENT_ACCOUNT_BLOCK_ERROR = "Sim2Card_Identity_Block"

class Sim2CardTransferAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * The amount arrives as a String and is sent unchanged, so its format is whatever the caller
     * produces.
     */
    fun onContinueButtonClicked(amount: String) {
        analyticsManager.sendEvent(
            event = EVENT_CONTINUE_BUTTON_CLICK,
            params = mapOf(
                "amount" to amount,
                "serviceCode" to "Sim2Card"
            ),
            AttributionAnalyticsScope
        )
    }

    fun onAccountBlockError() {
        analyticsManager.sendEvent(EVENT_ACCOUNT_BLOCK_ERROR)
    }
}
