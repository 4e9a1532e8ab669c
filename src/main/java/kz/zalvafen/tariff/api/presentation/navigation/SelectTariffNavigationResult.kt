/*
 * Wraps the chosen tariff to hand back as a navigation result.
 */
package kz.zalvafen.tariff.api.presentation.navigation

import kz.zalvafen.tariff.api.presentation.models.TariffDvo

data class SelectTariffNavigationResult(val selectedTariff: TariffDvo)
