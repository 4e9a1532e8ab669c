/*
 * Reports two history-details button taps to the analytics manager. Each tap is sent as its own
 * event, and both carry the same two parameters: the entry type's typeName and the service code.
 */
package kz.zalvafen.mfs.finance.impl.presentation.analytics.history

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi

class HistoryDetailsAnalytics(
    private val analyticsManager: AnalyticsManager,
) {
    /**
     * The map keys come from the file-private constants below, so both events share one parameter
     * layout. Changing PARAM_TYPE or PARAM_SERVICE_CODE renames that key in both events.
     */
    fun onAddFavoritesClicked(type: HistoryDetailsUi.Type, serviceCode: String) {
        val params = mapOf(PARAM_TYPE to type.typeName, PARAM_SERVICE_CODE to serviceCode)
        analyticsManager.sendEvent(event = EVENT_ADD_FAVORITES_CLICK, params = params)
    }

    fun onRepeatTransactionClicked(type: HistoryDetailsUi.Type, serviceCode: String) {
        val params = mapOf(PARAM_TYPE to type.typeName, PARAM_SERVICE_CODE to serviceCode)
        analyticsManager.sendEvent(event = EVENT_REPEAT_TRANSACTION_CLICK, params = params)
    }
}

private const val EVENT_ADD_FAVORITES_CLICK = "MFSStatement_AddFavoritesClick"
private const val EVENT_REPEAT_TRANSACTION_CLICK = "MFSStatement_RepeatTransaction_Click"
private const val PARAM_TYPE = "type"
private const val PARAM_SERVICE_CODE = "service_code"
