/*
 * Navigation events from the tariff selection page, such as opening details for a
 * TariffDetailsUiModel.
 */
package kz.zalvafen.eshop.presentation.cart.dialogs.tariff

import kz.zalvafen.eshop.presentation.cart.models.TariffDetailsUiModel

sealed class SelectTariffPageNavigateOptions {
    data class NavigationToTariffDetails(
        val tariff: TariffDetailsUiModel
    ):SelectTariffPageNavigateOptions()
}
