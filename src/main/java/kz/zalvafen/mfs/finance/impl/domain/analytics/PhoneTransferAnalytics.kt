/*
 * Sends analytics for the transfer-by-phone flow: opening transfers, picking a contact, typing a
 * number, choosing a suggested amount, pressing transfer and entering the OTP code. Transfer and
 * OTP results are reduced to "Ok" or "Reject". Only those two events pass
 * AttributionAnalyticsScope; the others leave out the scope argument.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class PhoneTransferAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onTransfersClick() {
        analyticsManager.sendEvent(event = ON_TRANSFERS_CLICK)
    }

    /**
     * Клик на выбор получателя из адресной книги
     */
    fun onContactPickerClick() {
        analyticsManager.sendEvent(event = ON_CONTACT_PICKED_CLICK)
    }

    fun onToPhoneInputEntered() {
        analyticsManager.sendEvent(event = ON_TO_PHONE_INPUT_ENTERED)
    }

    /**
     * [amount] - сумма, выбранная из списка
     */
    fun onSuggestionClick(amount: String) {
        // The amount is forwarded exactly as given, with no formatting or checking here.
        analyticsManager.sendEvent(
            event = ON_SUGGESTION_CLICK,
            params = mapOf(
                AMOUNT to amount
            )
        )
    }

    fun onTransferBtnClick(isOk: Boolean, hadUsedFrequentContact: Boolean) {
        val resultName = when (isOk) {
            true -> OK
            else -> REJECT
        }

        analyticsManager.sendEvent(
            event = ON_TRANSFER_BTN_CLICK,
            analyticsScope = AttributionAnalyticsScope,
            params = buildMap {
                this[RESULT] = resultName
                if (hadUsedFrequentContact) {
                    // The key is only ever set to "yes". When no frequent contact was used, the
                    // key is simply absent.
                    this["quickChips"] = "yes"
                }
            }
        )
    }

    fun onTransferOtpPinEntered(isOk: Boolean) {
        val resultName = when (isOk) {
            true -> OK
            else -> REJECT
        }

        // This uses the same Ok/Reject mapping as the transfer button but never adds the
        // quickChips key.
        analyticsManager.sendEvent(
            event = ON_TRANSFER_OTP_PIN_ENTERED,
            analyticsScope = AttributionAnalyticsScope,
            params = mapOf(
                RESULT to resultName
            )
        )
    }
}

private const val ON_TRANSFERS_CLICK = "MFSMain_TransferByPhone_Click"

private const val ON_CONTACT_PICKED_CLICK = "MFSByPhone_BeneficiaryNumber_Click"

private const val ON_TO_PHONE_INPUT_ENTERED = "MFSByPhone_BeneficiaryNumber_Input"

private const val ON_SUGGESTION_CLICK = "MFSByPhone_DefaultAmount_Click"

private const val AMOUNT = "amount"

private const val ON_TRANSFER_BTN_CLICK = "MFSByPhone_Transfer_Click"

private const val OK = "Ok"

private const val REJECT = "Reject"

private const val ON_TRANSFER_OTP_PIN_ENTERED = "MFSOTP_Code_InputOTP"

private const val RESULT = "result"
