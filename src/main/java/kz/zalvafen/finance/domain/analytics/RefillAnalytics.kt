/*
 * Sends auto-refill events through AnalyticsManager when the autopay section is opened, an autopay
 * is added or deleted, or a card is deleted. Outcome flags become Ok or Reject strings, and
 * getRefillName turns the RefillType into a readable type label.
 */
package kz.zalvafen.finance.domain.analytics

import kz.zalvafen.analytics.AnalyticsManager
import kz.zalvafen.finance.domain.model.auto_refill.RefillType

class RefillAnalytics(
    private val analyticsManager: AnalyticsManager,
) {

    fun onRefillMainPageClick() {
        analyticsManager.sendEvent("MFSMain_Autopay_Click")
    }

    fun onAddRefillClick(isOk: Boolean, refillType: RefillType, isNewCard: Boolean) {
        // The new-card flag only chooses between the two event names. The result and type
        // parameters are the same for both.
        val eventName = if (isNewCard) "MFSAutopay_AddAutopayNewCard_Click" else "MFSAutopay_AddAutopay_Click"
        analyticsManager.sendEvent(
            eventName, mapOf(
                "result" to (if (isOk) "Ok" else "Reject"),
                "type" to getRefillName(refillType)
            )
        )
    }

    fun onDeleteRefillClick(
        isOk: Boolean,
        refillType: RefillType
    ) {
        analyticsManager.sendEvent("MFSAutopayList_DeleteAutopay_Click", mapOf(
            "result" to (if (isOk) "Ok" else "Reject"),
            "type" to getRefillName(refillType)
        ))
    }

    fun onDeleteCardClick(
        isOk: Boolean
    ) {
        analyticsManager.sendEvent("MFSAutopayList_DeleteCard_Click", mapOf(
            "result" to (if (isOk) "Ok" else "Reject")
        ))
    }

    /**
     * The when is used as a value, so it must cover every RefillType or the code won't compile.
     * For example, BY_FEE maps to Tariff.
     */
    private fun getRefillName(
        type: RefillType
    ) = when (type) {
        RefillType.BY_THRESHOLD -> "Balance"
        RefillType.BY_FEE -> "Tariff"
        RefillType.BY_PERIOD -> "Period"
    }

}
