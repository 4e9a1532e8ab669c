/*
 * Gson maps the "tariffCard" JSON array into cards, next to an information block, and either may
 * be null.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffInfoApiModel(
    @SerializedName("tariffCard") val cards: List<TariffDetailsApiModel>?,
    @SerializedName("informationBlock") val informationBlock: InformationBlockApiModel?
)
