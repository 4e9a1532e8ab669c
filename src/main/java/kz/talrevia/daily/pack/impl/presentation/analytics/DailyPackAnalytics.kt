/*
 * Analytics hooks for the daily pack: connect and disconnect confirmation outcomes keyed by
 * service id, plus connect, disconnect and replenish button clicks.
 */
package kz.talrevia.daily.pack.impl.presentation.analytics

interface DailyPackAnalytics {
    fun onConnectConfirmationSuccessful(serviceId:String)
    fun onDisconnectConfirmationSuccessful(serviceId:String)
    fun onConnectConfirmationFailed(serviceId:String)
    fun onDisconnectConfirmationFailed(serviceId:String)
    fun onConnectButtonClick()
    fun onDisconnectButtonClick()
    fun onReplenishButtonClick()
}
