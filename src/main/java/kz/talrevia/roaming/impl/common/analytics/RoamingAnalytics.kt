/*
 * Turns taps in the roaming screens into analytics events sent through the injected
 * AnalyticsManager. Each method makes one sendEvent call with a fixed event name. Its params map
 * always holds the version entry from RoamingAnalyticsKt, plus one value: a country name, a toggle
 * action or a service id. The class keeps no state beyond the manager, so its methods can be
 * called in any order and any number of times, and each call sends exactly one event.
 */
package kz.talrevia.roaming.impl.common.analytics

import kz.zalvafen.analytics.AnalyticsManager

internal class RoamingAnalytics(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * countryName is sent unchanged under "country", so an empty name still produces an event with
     * an empty value.
     */
    fun onCountryChooseScreenClick(countryName: String) {
        analyticsManager.sendEvent(
            event = "Roaming_Country_choose_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "country" to countryName,
            )
        )
    }

    /**
     * Uses the same event name as onToggleClickTurnOff. The two events differ only in the "action"
     * param ("turn_on" here, "turn_off" there), so reports must split on that param to tell them
     * apart.
     */
    fun onToggleClickTurnOn() {
        analyticsManager.sendEvent(
            event = "Roaming_roaming_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "action" to "turn_on"
            )
        )
    }

    fun onToggleClickTurnOff() {
        analyticsManager.sendEvent(
            event = "Roaming_roaming_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "action" to "turn_off"
            )
        )
    }

    /**
     * Connecting from the popup and connecting from the service detail screen
     * (onServiceDetailScreenConnectClick) use different event names, so one service id can show up
     * under both.
     */
    fun onPopupConnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "PopUp_Connect_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    fun onPopupDisconnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "PopUp_disconnect_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    /**
     * The event name here differs from the ones the service detail screen sends for package taps,
     * so taps from the main screen can be counted separately.
     */
    fun onMainScreenPackageClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Roaming_roam_packages_More",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    fun onServiceDetailScreenPackageClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Roam_packeges_packages_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    fun onServiceDetailScreenPackageMoreClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Roam_packeges_more_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    fun onServiceDetailScreenConnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Roam_packeges_Connect_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    fun onServiceDetailScreenDisconnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Roam_packeges_Disconnect_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    /**
     * Although it is called from the service detail screen, it sends a balance popup event name
     * and reports the service id, not a balance amount.
     */
    fun onServiceDetailScreenRefillBalaceClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Roaming_PopUpBalance_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

    fun onServiceDetailScreenReconnectClick(serviceId: String) {
        analyticsManager.sendEvent(
            event = "Roam_packeges_Reconnect_Click",
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                "service_id" to serviceId,
            )
        )
    }

}
