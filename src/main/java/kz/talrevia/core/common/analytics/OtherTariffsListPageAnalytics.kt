package kz.talrevia.core.common.analytics

import kz.zalvafen.analytics.AnalyticsManager

/**
 * Unlike MyTariffPageAnalytics, no VERSION param is added here. Params, including null, go to
 * sendEvent unchanged.
 */
class OtherTariffsListPageAnalytics(
    private val analyticsManager: AnalyticsManager
) {
    companion object {
        const val OTHER_TARIFFS_MORE_CLICK_EVENT = "OtherTarifs_More_Click"
        const val OTHER_TARIFFS_CONNECT_CLICK_EVENT = "OtherTarifs_Connect_Click"
    }

    /**
     * Событие назначения слушателя на клик в More_Click  в списке других тарифов
     *
     * @param params - параметры события
     */
    fun onOtherTarifsMoreClick(params: Map<String, String>?) {
        analyticsManager.sendEvent(
            event = OTHER_TARIFFS_MORE_CLICK_EVENT,
            params = params
        )
    }

    /**
     * Событие назначения слушателя на клик в Connect_Click в списке других тарифов
     *
     * @param params - параметры события
     */
    fun onOtherTarifsConnectClick(params: Map<String, String>?) {
        analyticsManager.sendEvent(
            event = OTHER_TARIFFS_CONNECT_CLICK_EVENT,
            params = params
        )
    }
}
