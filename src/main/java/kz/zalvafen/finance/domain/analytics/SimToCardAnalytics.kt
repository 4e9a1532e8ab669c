/*
 * Sends Sim2Card transfer events through AnalyticsManager for the continue click, the OTP entry
 * result and the card form callback. Every event sets serviceCode to Sim2Card. Keys, event names
 * and result strings are file-private constants shared by the three methods.
 */
package kz.zalvafen.finance.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager

private const val SIM_TO_CARD = "Sim2Card"

private const val SERVICE_CODE = "serviceCode"

private const val ON_TRANSFER_BTN_CLICK = "MFSSim2Card_Transfer_Click"

private const val ON_OTP_PIN_ENTERED = "MFSOTP_Code_InputOTP"

private const val CARD_CALLBACK = "IFrame_Transfer_Click"

private const val AMOUNT = "amount"

private const val RESULT = "result"

private const val OK = "Ok"

private const val REJECT = "Reject"

class SimToCardAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    /**
     * The caller's amount string is sent as it is, without any parsing or formatting.
     */
    fun onSimToCardContinueBtnClick(amount: String) {
        analyticsManager.sendEvent(ON_TRANSFER_BTN_CLICK,
            mapOf(AMOUNT to amount, SERVICE_CODE to SIM_TO_CARD))
    }

    fun onOtpPinEntered(isOk: Boolean) {
        analyticsManager.sendEvent(ON_OTP_PIN_ENTERED,
            mapOf(RESULT to (if (isOk) OK else REJECT), SERVICE_CODE to SIM_TO_CARD))
    }

    /**
     * Uses the same Ok/Reject encoding as onOtpPinEntered, but sends it under the CARD_CALLBACK
     * event name.
     */
    fun onCardFilledCallback(isOk: Boolean) {
        analyticsManager.sendEvent(CARD_CALLBACK,
            mapOf(RESULT to (if (isOk) OK else REJECT), SERVICE_CODE to SIM_TO_CARD))
    }
}
