/*
 * Defines a closed set of screen states, each carrying only the data its update needs. Because the
 * class is sealed, a when over it can be exhaustive without an else branch.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model

sealed class PersonalTariffState {

    /**
     * A singleton with no payload, so every Error instance is the same object.
     */
    object Error : PersonalTariffState()

    data class ClearAdapterItems(
        val data: UpdateTariffsAdaptersItems
    ) : PersonalTariffState()

    data class InitialData(
        val data: PersonalTariffDataUI
    ) : PersonalTariffState()

    data class UpdateUnlimitedServicesList(
        val list: List<PersonalTariffOptions>
    ) : PersonalTariffState()

    data class UpdatePresetAndPriceState(
        val price: String,
        val title: String
    ) : PersonalTariffState()

    /**
     * isVisible travels with the item, so the same state type can both show and hide the dialog.
     */
    data class ShowUnlimitedServiceBottomDialog(
        val isVisible: Boolean,
        val item: PersonalTariffOptions
    ) : PersonalTariffState()

    data class SuccessConnected(
        val isConnectedNow: Boolean
    ) : PersonalTariffState()

    data class ShowConnectTariffBottomDialog(
        val item: PersonalTariffTotalData
    ) : PersonalTariffState()

}
