/*
 * Turns roaming screen and button events into AnalyticsManager.sendEvent calls, each with an event
 * name and usually a map of string parameters built from the arguments. Event names and parameter
 * keys come from the package constants. The action-based methods map the strings connect,
 * disconnect and reconnect to separate click and result events, and send nothing for any other
 * action. Only a connect click goes to AttributionAnalyticsScope; disconnect and reconnect clicks
 * use DefaultAnalyticsScope, and every other method uses the manager's overload without a scope.
 */
package kz.zalvafen.roaming.impl.presentation.analitycs

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.delegate.DefaultAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

class RoamingAnalytics(private val analyticsManager: AnalyticsManager) {
    /**
     * Screen-load events pass the responseCode string through unchanged under the responseCode
     * key.
     */
    fun onRoamingCountryScreenLoaded(responseCode: String) {
        analyticsManager.sendEvent(
            SCREEN_ROAMING_COUNTRY,
            mapOf(RESPONSE_CODE to responseCode)
        )
    }

    fun onRoamingCountryClick(countryCode: String) {
        analyticsManager.sendEvent(
            ROAMING_COUNTRY_CLICK,
            mapOf(COUNTRY to countryCode)
        )
    }

    fun onRoamingScreenLoaded(responseCode: String) {
        analyticsManager.sendEvent(
            SCREEN_ROAMING,
            mapOf(RESPONSE_CODE to responseCode)
        )
    }

    fun onDetailsMoreClick(pageTitle: String) {
        analyticsManager.sendEvent(
            DETAILS_MORE_CLICK,
            mapOf(PAGE_TITLE to pageTitle)
        )
    }

    /**
     * A null package id is sent as an empty string, so the id key is present in every event.
     */
    fun onRoamingValidPacksClick(packageId: String?) {
        analyticsManager.sendEvent(
            ROAMING_VALID_PACKAGES_CLICK,
            mapOf(ID to packageId.orEmpty())
        )
    }

    fun onRoamingAnnouncementClick(action: String, title: String) {
        analyticsManager.sendEvent(
            ROAMING_RECOMMENDATION_CLICK,
            mapOf(
                ACTION to action,
                TITLE to title
            )
        )
    }

    fun onRoamingEventActionButtonClicked(action: String, serviceId: String) {
        // An unknown action returns before anything is sent; for example, action "pause" logs no
        // event.
        val analyticsKey = when (action) {
            CONNECT -> ROAMING_CONNECT_CLICK
            DISCONNECT -> ROAMING_DISCONNECT_CLICK
            RECONNECT -> ROAMING_RECONNECT_CLICK
            else -> return
        }
        val analyticsParameters = mapOf(SERVICE_ID to serviceId)
        // The scope is chosen from the raw action, and only the three known actions reach this
        // call. So connect yields AttributionAnalyticsScope, and disconnect or reconnect yields
        // DefaultAnalyticsScope.
        analyticsManager.sendEvent(
            analyticsKey,
            analyticsParameters,
            if (action == CONNECT) AttributionAnalyticsScope else DefaultAnalyticsScope
        )
    }

    fun trackOnRoamingActionResponseEvent(
        action: String,
        responseCode: String,
        isSuccess: Boolean,
        serviceId: String
    ) {
        // Same action matching as the click method, but it maps to the OK result events; unknown
        // actions again send nothing.
        val analyticsKey = when (action) {
            CONNECT -> ROAMING_CONNECT_OK_CLICK
            DISCONNECT -> ROAMING_DISCONNECT_OK_CLICK
            RECONNECT -> ROAMING_RECONNECT_OK_CLICK
            else -> return
        }

        // isSuccess becomes a status code string next to the given responseCode: true sends "200"
        // and false sends "400".
        this.analyticsManager.sendEvent(
            analyticsKey,
            mapOf(
                RESPONSE_CODE to responseCode,
                ROAMING_STATUS_CODE to (if (isSuccess) SUCCESS_STATUS_CODE else ERROR_STATUS_CODE).toString(),
                SERVICE_ID to serviceId
            )
        )
    }

    /**
     * The three service detail events share the SERVICE_ID key and differ only by event name.
     */
    fun onServiceDetailScreenPackageClick(serviceId: String) =
        analyticsManager.sendEvent(SERVICE_TAB_CLICK, mapOf(SERVICE_ID to serviceId))

    fun onServiceDetailScreenPackageMoreClick(serviceId: String) =
        analyticsManager.sendEvent(SERVICE_MORE_CLICK, mapOf(SERVICE_ID to serviceId))

    fun onServiceDetailScreenRefillBalanceClick(serviceId: String) =
        analyticsManager.sendEvent(SERVICE_TOP_UP_CLICK, mapOf(SERVICE_ID to serviceId))

    fun onDiscountCallAbroadClick() =
        analyticsManager.sendEvent(DISCOUNT_CALL_ABROAD_CLICK)

    /**
     * Uses the literal keys idPage and offerId rather than the shared constants.
     */
    fun onOfferClick(offerId: String, idPage: String) =
        analyticsManager.sendEvent(
            SUCCESS_PAGE_OFFER_CLICK,
            mapOf(
                "idPage" to idPage,
                "offerId" to offerId
            )
        )

    /**
     * Shares the COUNTRY key with onRoamingCountryClick but sends under a different event name.
     */
    fun onCountryChooseScreenClick(countryName: String) =
        analyticsManager.sendEvent(
            ROAMING_COUNTRY_CHOOSE_CLICK,
            mapOf(COUNTRY to countryName)
        )

    /**
     * Both toggle methods send the same event and differ only in the action value, turn_on or
     * turn_off.
     */
    fun onToggleClickTurnOn(){
        analyticsManager.sendEvent(
            ROAMING_ROAMING_CLICK,
            mapOf(ACTION to "turn_on")
        )
    }

    fun onToggleClickTurnOff(){
        analyticsManager.sendEvent(
            ROAMING_ROAMING_CLICK,
            mapOf(ACTION to "turn_off")
        )
    }

    /**
     * The popup and main-screen package events use the literal key service_id. This differs from
     * the serviceId key in SERVICE_ID used by the service detail methods.
     */
    fun onPopupConnectClick(serviceId: String){
        analyticsManager.sendEvent(
            POPUP_CONNECT_CLICK,
            mapOf("service_id" to serviceId)
        )
    }

    fun onPopupDisconnectClick(serviceId: String){
        analyticsManager.sendEvent(
            POPUP_DISCONNECT_CLICK,
            mapOf("service_id" to serviceId)
        )
    }

    fun onMainScreenPackageClick(serviceId: String){
        analyticsManager.sendEvent(
            ROAMING_ROAM_PACKAGES_CLICK,
            mapOf("service_id" to serviceId)
        )
    }
}
