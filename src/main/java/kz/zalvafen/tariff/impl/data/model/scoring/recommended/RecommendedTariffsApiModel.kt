/*
 * Holds the top-level recommended tariffs response: the offered period values, the list of
 * tariffs, and one separate entry under withoutTariff that uses the same details type.
 */
package kz.zalvafen.tariff.impl.data.model.scoring.recommended

import com.google.gson.annotations.SerializedName

class RecommendedTariffsApiModel(
    @SerializedName("availablePeriods") val availablePeriods: List<Int>?,
    @SerializedName("tariffs") val tariffs: List<RecommendedTariffDetailsApiModel>?,
    @SerializedName("withoutTariff") val withoutTariff: RecommendedTariffDetailsApiModel?,
)
