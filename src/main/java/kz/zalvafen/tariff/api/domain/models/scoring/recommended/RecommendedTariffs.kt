/*
 * Groups the selectable periods, the recommended tariffs, and a device offer without a tariff.
 */
package kz.zalvafen.tariff.api.domain.models.scoring.recommended

import kz.zalvafen.tariff.api.domain.models.DeviceWithoutTariff

data class RecommendedTariffs(
    val availablePeriods: List<Int>,
    val tariffs: List<RecommendedTariffDetails>,
    val withoutTariff: DeviceWithoutTariff
)
