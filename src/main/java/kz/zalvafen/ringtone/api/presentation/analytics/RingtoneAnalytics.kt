/*
 * Declares the ringtone analytics events: six take a service ID (connect, cancel, disconnect,
 * second disconnect, change melody, replenish balance) and four take no arguments.
 */
package kz.zalvafen.ringtone.api.presentation.analytics

interface RingtoneAnalytics {
    fun ringtoneConnectClicked(serviceId: String)

    fun ringtoneCancelClicked(serviceId: String)

    fun ringtoneDisconnectClicked(serviceId: String)

    fun ringtoneDisconnect2Clicked(serviceId: String)

    fun ringtoneChangeMelodyClicked(serviceId: String)

    fun ringtoneReplenishBalanceClicked(serviceId: String)

    fun ringtoneInstallMelodyClicked()

    fun ringtoneChooseMelodyClicked()

    fun ringtoneScreenView()

    fun ringtoneMelodyClicked()
}
