package kz.talrevia.core.common.analytics

import kz.zalvafen.analytics.AnalyticsManager

/**
 * Every event sent from this class goes through addParamVersion, so each one carries VERSION=1
 * plus any caller params.
 */
class MyTariffPageAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    companion object {
        /**
         * Added to every event of this class by addParamVersion. Callers may override it by
         * passing the same key.
         */
        const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"
        const val AMPLITUDE_EVENT_VERSION_NAME = "1"

        const val MY_TARIFF_ACTION_BAR_CLICK_EVENT = "MyTariff_ActionBar_Click"
        const val MY_TARIFF_ACTION_BAR_ACTION_EVENT_KEY = "actionbar_action"

        const val MY_TARIFF_DETAILS_VIEW_CLICK_EVENT = "MyTariff_detailsView_Click"

        const val MY_TARIFF_RECONNECT_TARIF_CLICK_EVENT = "MyTariff_reconnectTarif_Click"

        const val MY_TARIFF_POPUP_RECONNECT_TARIF_CLICK_EVENT = "PopUp_reconnectTarif_Click"
        const val MY_TARIFF_POPUP_RECONNECT_TARIF_ID_EVENT_KEY = "id"

        const val MY_TARIFF_MORE_CLICK_EVENT = "MyTariff_more_Click"
    }

    /**
     * Событие назначения слушателя на клик в ActionBar в Моем Тарифе
     *
     * @param params - параметры события
     */
    fun onMyTariffActionBarClick(params: Map<String, String>?) {
        analyticsManager.sendEvent(
            event = MY_TARIFF_ACTION_BAR_CLICK_EVENT,
            params = addParamVersion(params)
        )
    }

    /**
     * Событие назначения слушателя на клик в detailsView_Click в Моем Тарифе
     */
    fun onMyTariffDetailsViewClick() {
        analyticsManager.sendEvent(
            event = MY_TARIFF_DETAILS_VIEW_CLICK_EVENT,
            params = addParamVersion()
        )
    }

    /**
     * Событие назначения слушателя на клик в reconnectTarif_Click в Моем Тарифе
     */
    fun onMyTariffReconnectTarifClick() {
        analyticsManager.sendEvent(
            event = MY_TARIFF_RECONNECT_TARIF_CLICK_EVENT,
            params = addParamVersion()
        )
    }

    /**
     * Событие назначения слушателя на клик в PopUp_reconnectTarif_Click в Моем Тарифе
     *
     * @param params - параметры события
     */
    fun onMyTariffPopupReconnectTarifClick(params: Map<String, String>?) {
        analyticsManager.sendEvent(
            event = MY_TARIFF_POPUP_RECONNECT_TARIF_CLICK_EVENT,
            params = addParamVersion(params)
        )
    }

    /**
     * Событие назначения слушателя на клик в more_Click в Моем Тарифе
     */
    fun onMyTariffMoreClick() {
        analyticsManager.sendEvent(
            event = MY_TARIFF_MORE_CLICK_EVENT,
            params = addParamVersion()
        )
    }

    /**
     * Добавление параметра версии в мапу параметров события
     *
     * @param params - параметры события
     */
    private fun addParamVersion(params: Map<String, String>? = null): Map<String, String> {
        // The version entry is put first, so a "VERSION" key in params overrides it. Null params
        // give only the version entry, e.g. {"id" to "5"} becomes {"VERSION" to "1", "id" to "5"}.
        val map = mutableMapOf(AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME)
        map.putAll(params.orEmpty())
        return map
    }
}
