/*
 * Declares the analytics events of a service detail screen: screen views, more, pay and widget
 * clicks, the balance top-up prompt, tariff listing and ringtone melody choices.
 */
package kz.zalvafen.service.impl.presentation.analytics.detail

import kz.zalvafen.service.api.presentation.model.ServiceEntryPoint

interface ServiceDetailAnalytics {
    /**
     * status defaults to null, and DefaultServiceDetailAnalytics then leaves the status parameter
     * out of the event.
     */
    fun sendServiceScreenView(
        serviceId: String,
        status: String? = null,
    )

    fun sendServiceMoreClick(
        serviceId: String,
        page: ServiceEntryPoint,
    )

    fun sendServicePayClick(
        serviceId: String,
        status: String,
    )

    fun sendServiceWidgetsClick(
        serviceId: String,
        action: String,
    )

    fun sendRefillBalanceClick()

    fun sendShowTariffsClick()

    fun sendRingtoneChooseMelodyClick()

    fun sendRingtoneChangeMelodyClick()
}
