/*
 * Screen events for the tariff picker: fetched tariffs with an optional preselected id, all
 * periods with the current one, the tariff and period sent on close, and one tariff's details to
 * open.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

import kz.zalvafen.eshop.domain.models.cart.tariff.TariffData
import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel

sealed class SelectTariffPageViewState {
    data class TariffListFetched(val tariffList: List<TariffData>, val selectedTariffId: Int?) :
        SelectTariffPageViewState()

    data class PeriodListFetched(val periodList: List<Period>, val selectedPeriod: Period) :
        SelectTariffPageViewState()

    data class CloseSelectTariffPage(val tariffData: TariffData, val period: Period) :
        SelectTariffPageViewState()

    data class TariffDetailsSelected(val tariffDetails: TariffDetailsUiModel) :
        SelectTariffPageViewState()
}
