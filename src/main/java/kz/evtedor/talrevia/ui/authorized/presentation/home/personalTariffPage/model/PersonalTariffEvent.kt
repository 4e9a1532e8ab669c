/*
 * Lists every user action and data arrival on the personal tariff screen, and the class is sealed
 * so a when expression over these events can cover all cases without an else branch.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

import kz.evtedor.talrevia.ui.authorized.data.models.availableTariffs.TariffPersonalActionDataDTO

sealed class PersonalTariffEvent {

    data class UnlimitedServicesItemClicked(val item: PersonalTariffOptions) : PersonalTariffEvent()

    data class UnlimitedServicesInfoClicked(val item: PersonalTariffOptions) : PersonalTariffEvent()

    data class InternetItemClicked(val item: PersonalTariffOptions) : PersonalTariffEvent()

    data class CallsItemClicked(val item: PersonalTariffOptions) : PersonalTariffEvent()

    data class AddonsItemClicked(val item: PersonalTariffOptions) : PersonalTariffEvent()

    data class PresetItemClicked(val item: PersonalTariffPresetType) : PersonalTariffEvent()

    /**
     * Events that carry no data are objects, so one shared instance is sent every time and
     * equality checks are by identity.
     */
    object NextButtonClicked : PersonalTariffEvent()

    data class ConnectButtonClicked(val isChangeNow: Boolean) : PersonalTariffEvent()

    data class LaunchTariffData(val id: String) : PersonalTariffEvent()

    data class PersonalTariffData(val data: TariffPersonalActionDataDTO): PersonalTariffEvent()

    object RefreshData: PersonalTariffEvent()
}
