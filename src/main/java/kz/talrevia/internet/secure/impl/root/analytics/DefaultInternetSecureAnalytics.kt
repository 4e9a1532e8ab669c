/*
 * Turns safe-internet screen taps into analytics events sent through AnalyticsManager. Each
 * handler builds a new mutable parameter map that always carries the version entry. The connect
 * and disconnect handlers also add a status entry. Each handler then sends the map under its own
 * fixed event name, while the conditions tap sends only the version entry.
 */
package kz.talrevia.internet.secure.impl.root.analytics

import kz.zalvafen.analytics.AnalyticsManager

private const val AMPLITUDE_EVENT_VERSION_KEY: String = "VERSION"
private const val AMPLITUDE_EVENT_VERSION_NAME: String = "1"

private const val SAFE_INTERNET_CONNECT_CLICK: String = "SafeInternet_Connect_Click"
private const val SAFE_INTERNET_DISCONNECT_CLICK: String = "SafeInternet_Disconnect_Click"
private const val SAFE_INTERNET_CONDITIONS_CLICK: String = "SafeInternet_Conditions_Click"

private const val STATUS: String = "status"

private const val SUCCESS_STATUS = "success"
private const val ERROR_STATUS = "error"

class DefaultInternetSecureAnalytics(
    private val analyticsManager: AnalyticsManager,
) : InternetSecureAnalytics {
    override fun onClickConnectButton(onSuccessStatus: Boolean) {
        val event = mutableMapOf(
            AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
        )
        // A true flag gives status "success" and false gives "error", so the map sent here always
        // holds exactly two entries.
        if (onSuccessStatus) {
            event[STATUS] = SUCCESS_STATUS
        } else {
            event[STATUS] = ERROR_STATUS
        }
        analyticsManager.sendEvent(event = SAFE_INTERNET_CONNECT_CLICK, params = event)
    }

    override fun onClickDisconnectButton(onSuccessStatus: Boolean) {
        val event = mutableMapOf(
            AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
        )
        if (onSuccessStatus) {
            event[STATUS] = SUCCESS_STATUS
        } else {
            event[STATUS] = ERROR_STATUS
        }
        analyticsManager.sendEvent(event = SAFE_INTERNET_DISCONNECT_CLICK, params = event)
    }

    override fun onClickConditionsIcon() {
        // There is no status parameter here, because this event records a plain tap with no
        // outcome.
        val event = mutableMapOf(
            AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
        )
        analyticsManager.sendEvent(event = SAFE_INTERNET_CONDITIONS_CLICK, params = event)
    }
}
