/*
 * Defines the closed set of events the personal tariff screen can raise. Because the class is
 * sealed, a `when` over it can be exhaustive without an else branch.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO

sealed class NewPersonalTariffEvent{

    /**
     * Carries the loaded tariff action data; params falls back to an empty string when the caller
     * omits it.
     */
    data class NewPersonalTariffData(
        val data: TariffPersonalActionDataDTO,
        val params: String = ""
    ): NewPersonalTariffEvent()

    data class ConnectButtonClicked(val isChangeNow: Boolean): NewPersonalTariffEvent()
    /**
     * A singleton object, since this event has no payload.
     */
    object NextButtonClicked: NewPersonalTariffEvent()
    //Items
    data class InternetItemClicked(val item: NewPersonalTariffOptions): NewPersonalTariffEvent()
    /**
     * Each item event, InternetItemClicked included, wraps the clicked option; only the event type
     * tells which category it came from.
     */
    data class CallsItemClicked(val item: NewPersonalTariffOptions): NewPersonalTariffEvent()
    data class UnlimitedServicesItemClicked(val item: NewPersonalTariffOptions): NewPersonalTariffEvent()
    data class AddonsItemClicked(val item: NewPersonalTariffOptions): NewPersonalTariffEvent()
    data class PackagesItemClicked(val item: NewPersonalTariffOptions): NewPersonalTariffEvent()

}
