/*
 * Gson model of the tariff list response: periods, tariffs, and a withoutTariff entry sharing the
 * same detail shape.
 */
package kz.zalvafen.tariff.impl.data.model.device

import com.google.gson.annotations.SerializedName

class DeviceTariffsApiModel(
    @SerializedName("availablePeriods") val availablePeriods: List<Int>?,
    @SerializedName("tariffs") val tariffs: List<DeviceTariffDetailsApiModel>?,
    @SerializedName("withoutTariff") val withoutTariff: DeviceTariffDetailsApiModel?
)
