/*
 * Analytics hooks for a Qino item shown or clicked on the tariff screen.
 */
package kz.zalvafen.fmc.tv.api.presentation.analytics

interface ExternalFwaTvAnalytics {
    fun onQinoClickedInMyTariffScreen()

    fun onQinoShowedInMyTariffScreen()
}
