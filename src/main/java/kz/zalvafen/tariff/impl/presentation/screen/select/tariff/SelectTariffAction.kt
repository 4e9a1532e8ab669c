/*
 * Closed set of user actions that the tariff selection screen sends to its onAction handler.
 */
package kz.zalvafen.tariff.impl.presentation.screen.select.tariff

import kz.zalvafen.tariff.api.domain.models.Tariff

sealed interface SelectTariffAction {
    /**
     * The id is nullable, so a selection may carry no tariff.
     */
    class OnTariffSelected(val selectedTariffId: Int?) : SelectTariffAction
    class OnTariffDetailsClicked(val tariff: Tariff) : SelectTariffAction
    data object OnMainButtonClicked : SelectTariffAction
    data object OnClose : SelectTariffAction
}
