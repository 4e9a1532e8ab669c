/*
 * Reports service detail screen events through AnalyticsManager, making exactly one sendEvent call
 * per method, with parameter keys shared through the private constants below. The class keeps no
 * state; the refill balance and ringtone melody methods send an event name with no parameters.
 */
package kz.zalvafen.service.impl.presentation.analytics.detail

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.service.api.presentation.model.ServiceEntryPoint

/**
 * Parameter keys reused across several events, so each event spells them the same way.
 */
private const val SERVICE_ID = "serviceId"
private const val STATUS = "status"
private const val PAGE = "page"
private const val ACTION = "action"

internal class DefaultServiceDetailAnalytics(
    private val analyticsManager: AnalyticsManager,
) : ServiceDetailAnalytics {
    override fun sendServiceScreenView(
        serviceId: String,
        status: String?,
    ) {
        // A mutable map lets the status key be added only when a status is given; with status null
        // the event carries only serviceId.
        val event = mutableMapOf(SERVICE_ID to serviceId)
        status?.let { event[STATUS] = it }
        analyticsManager.sendEvent(
            event = "Services_Screen_View",
            params = event,
        )
    }

    override fun sendServiceMoreClick(
        serviceId: String,
        page: ServiceEntryPoint,
    ) {
        // page.value, not the entry point's name, is sent, so the string comes from
        // ServiceEntryPoint's own value.
        analyticsManager.sendEvent(
            event = "Services_More_Click",
            params = mapOf(
                SERVICE_ID to serviceId,
                PAGE to page.value,
            ),
        )
    }

    override fun sendServicePayClick(
        serviceId: String,
        status: String,
    ) {
        analyticsManager.sendEvent(
            event = "Services_Pay_Click",
            params = mapOf(
                SERVICE_ID to serviceId,
                STATUS to status,
            ),
        )
    }

    override fun sendServiceWidgetsClick(
        serviceId: String,
        action: String,
    ) {
        analyticsManager.sendEvent(
            event = "Services_Widgets_Click",
            params = mapOf(
                SERVICE_ID to serviceId,
                ACTION to action,
            ),
        )
    }

    override fun sendRefillBalanceClick() {
        analyticsManager.sendEvent(
            event = "PopUpNeedTopUpBalance_Fine_Click",
        )
    }

    /**
     * The page is fixed to ServiceEntryPoint.Services.value rather than passed in, so every call
     * reports the Services page.
     */
    override fun sendShowTariffsClick() {
        analyticsManager.sendEvent(
            event = "MyTariff_ShowTariffs_Click",
            params = mapOf(PAGE to ServiceEntryPoint.Services.value)
        )
    }

    override fun sendRingtoneChooseMelodyClick() {
        analyticsManager.sendEvent(
            event = "Beep_ChooseMelody_Click"
        )
    }

    override fun sendRingtoneChangeMelodyClick() {
        analyticsManager.sendEvent(
            event = "Beep_ChangeMelody_Click"
        )
    }
}
