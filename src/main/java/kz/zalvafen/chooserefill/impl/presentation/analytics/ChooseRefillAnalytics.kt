/*
 * Reports choose-refill events through AnalyticsManager.sendEvent. Each method sends one fixed
 * event name with zero, one or two string parameters. The page source comes from
 * FromPage.sourceName, and the chosen refill method comes from MethodType.methodName. The class
 * keeps no state beyond the injected manager, so its methods can be called in any order.
 */
package kz.zalvafen.chooserefill.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage

private const val BOTTOM_SHEET_TP_OPEN_ACTION: String = "MainMFS_BottomSheetTP_Open"

private const val TRUST_PAYMENT_CLICK_ACTION: String = "MainMFS_TrustPayment_Click"

private const val OPEN_REFILL_PAGE_ACTION: String = "CardTopUP_TopUp_Open"

private const val METHOD_CHOOSE_CLICK_ACTION: String = "CardTopUP_Method_Choose_Click"

/**
 * Both open events put the page source under this key, so their sources can be compared.
 */
private const val LABEL_KEY: String = "source"

private const val METHOD_KEY: String = "method"

private const val PAYMENT_TYPE_KEY: String = "payment_type"

private const val TYPE_KEY: String = "type"

private const val REFILL_BOTTOM_SHEET_TYPE: String = "bottomSheet"

private const val SHARING_DONOR_PAY_CLICK: String = "SharingTariffPay_Type_Click"

private const val SHARING_DONOR_CANCEL_CLICK: String = "SharingTariffPay_Cancel_Click"

class ChooseRefillAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    fun onChooseRefillPageOpened(fromPage: FromPage) {
        analyticsManager.sendEvent(
            event = BOTTOM_SHEET_TP_OPEN_ACTION,
            params = mapOf(LABEL_KEY to fromPage.sourceName)
        )
    }

    fun onTrustPaymentClicked() {
        analyticsManager.sendEvent(event = TRUST_PAYMENT_CLICK_ACTION)
    }

    /**
     * Unlike onChooseRefillPageOpened, this also sets type to the constant bottomSheet, so every
     * call reports the same type whatever fromPage is.
     */
    fun onRefillPageOpened(fromPage: FromPage) {
        analyticsManager.sendEvent(
            event = OPEN_REFILL_PAGE_ACTION,
            params = mapOf(
                LABEL_KEY to fromPage.sourceName,
                TYPE_KEY to REFILL_BOTTOM_SHEET_TYPE
            )
        )
    }

    fun onMethodSelected(method: MethodType) {
        analyticsManager.sendEvent(
            event = METHOD_CHOOSE_CLICK_ACTION,
            params = mapOf(
                METHOD_KEY to method.methodName
            )
        )
    }

    /**
     * paymentType is sent exactly as given; nothing here checks it against MethodType names.
     */
    fun onSharingDonorPayClicked(paymentType: String) {
        analyticsManager.sendEvent(
            event = SHARING_DONOR_PAY_CLICK,
            params = mapOf(
                PAYMENT_TYPE_KEY to paymentType
            )
        )
    }

    fun onSharingDonorCloseClicked() {
        analyticsManager.sendEvent(
            event = SHARING_DONOR_CANCEL_CLICK,
        )
    }

    /**
     * methodName, not the constant name, is what onMethodSelected reports, so renaming a constant
     * keeps the reported value but editing its string changes it.
     */
    enum class MethodType(val methodName: String) {
        REFILL("topUp"), TRUST_PAYMENT("trustPayment"), AUTO_PAYMENT("autoPayment")
    }
}
