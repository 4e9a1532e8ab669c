/*
 * Turns refill screen actions into analytics events sent through the injected AnalyticsManager.
 * Each method fixes an event name. Where the action has an outcome, it also builds a parameter
 * map: the "result" key gets "Ok" or "Reject" from isOk, and the "type" key gets a label from
 * getRefillName. Only onAddRefillClick passes AttributionAnalyticsScope as a third argument. The
 * class holds no state beyond the manager, so its methods can be called in any order.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType

class RefillAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onRefillFaqBtnClicked() {
        val eventName = "MFSAutopay_BeginSetup_Click"
        analyticsManager.sendEvent(eventName)
    }

    fun onSetRefillPageOpened(hasCards: Boolean) {
        val eventName = "MFSAutopay_Screen_View"
        // The linked_cards value is "yes" when the user has cards and "no" otherwise.
        val params = mapOf("linked_cards" to if (hasCards) "yes" else "no")
        analyticsManager.sendEvent(eventName, params)
    }

    fun onAddNewCardConfirmClick() {
        val eventName = "MFSAutopay_NewCardDetails_Click"
        analyticsManager.sendEvent(eventName)
    }

    fun onRefillMainPageClick() {
        val eventName = "MFSMain_Autopay_Click"
        analyticsManager.sendEvent(eventName)
    }

    fun onAddRefillClick(isOk: Boolean, refillType: RefillType, isNewCard: Boolean) {
        // For example, isNewCard = true, isOk = false and BY_FEE send
        // ADD_REFILL_WITH_NEW_CARD_CLICK with result "Reject" and type "Tariff".
        val eventName = if (isNewCard) ADD_REFILL_WITH_NEW_CARD_CLICK else ADD_REFILL_CLICK
        val result = if (isOk) OK else REJECT
        val type = getRefillName(refillType)
        val params = mapOf(RESULT to result, REFILL_TYPE to type)
        analyticsManager.sendEvent(eventName, params, AttributionAnalyticsScope)
    }

    fun onDeleteRefillClick(isOk: Boolean, refillType: RefillType) {
        val result = if (isOk) OK else REJECT
        val type = getRefillName(refillType)
        val eventName = DELETE_REFILL_CLICK
        val params = mapOf(RESULT to result, REFILL_TYPE to type)
        analyticsManager.sendEvent(eventName, params)
    }

    /**
     * Card deletion sends only the result, with no type key.
     */
    fun onDeleteCardClick(isOk: Boolean) {
        val result = if (isOk) OK else REJECT
        val eventName = DELETE_CARD_CLICK
        val params = mapOf(RESULT to result)
        analyticsManager.sendEvent(eventName, params)
    }

    /**
     * The when is used as an expression with no else branch, so a new RefillType value will not
     * compile until it gets a branch here. UNKNOWN sends String.empty as the type.
     */
    private fun getRefillName(type: RefillType): String = when(type) {
        RefillType.BY_THRESHOLD -> REFILL_BY_BALANCE
        RefillType.BY_FEE -> REFILL_BY_TARIFF
        RefillType.BY_PERIOD -> REFILL_BY_PERIOD
        RefillType.UNKNOWN -> String.empty
    }
}

private const val ON_REFILL_CLICK = "MFSMain_Autopay_Click"

private const val ADD_REFILL_CLICK = "MFSAutopay_AddAutopay_Click"

private const val ADD_REFILL_WITH_NEW_CARD_CLICK = "MFSAutopay_AddAutopayNewCard_Click"

private const val DELETE_REFILL_CLICK = "MFSAutopayList_DeleteAutopay_Click"

private const val DELETE_CARD_CLICK = "MFSAutopayList_DeleteCard_Click"

private const val RESULT = "result"

private const val REJECT = "Reject"

private const val OK = "Ok"

private const val REFILL_TYPE = "type"

private const val REFILL_BY_BALANCE = "Balance"

private const val REFILL_BY_PERIOD = "Period"

private const val REFILL_BY_TARIFF = "Tariff"
