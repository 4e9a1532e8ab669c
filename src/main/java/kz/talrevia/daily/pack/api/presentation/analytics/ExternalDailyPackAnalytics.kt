/*
 * Declares daily pack analytics hooks for option, replenish and reconnect clicks, and for
 * reconnect confirmation outcomes.
 */
package kz.talrevia.daily.pack.api.presentation.analytics

/**
 * Analytics for Daily Pack module
 */
interface ExternalDailyPackAnalytics {

    fun onDailyPackageAdditionalOptionClick()

    fun onReplenishConfirmationButtonClick()

    fun onReconnectButtonClick()

    /**
     * Both the success and the failure outcomes carry the serviceId string.
     */
    fun onReconnectConfirmationSuccessful(serviceId: String)

    fun onReconnectConfirmationFailed(serviceId: String)
}
