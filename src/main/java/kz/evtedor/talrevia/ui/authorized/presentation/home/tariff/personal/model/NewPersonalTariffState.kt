/*
 * Sealed set of updates the personal tariff screen can receive, each carrying only its own
 * payload, so a when over them can be exhaustive.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.tariff.personal.model

sealed class NewPersonalTariffState {

    data class UpdateTotalPrice(
        val price: String
    ) : NewPersonalTariffState()

    data class UpdatePromotionText(
        val promo: String
    ) : NewPersonalTariffState()

    data class InitialData(
        val data: NewPersonalTariffDataUI
    ) : NewPersonalTariffState()

    data class SuccessConnected(
        val isConnectedNow: Boolean
    ) : NewPersonalTariffState()

    data class ShowConnectTariffBottomDialogNew(
        val item: NewPersonalTariffTotalData
    ) : NewPersonalTariffState()

    /**
     * A singleton with no payload, so every error reaches observers identically.
     */
    object Error : NewPersonalTariffState()
}
