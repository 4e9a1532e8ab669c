/*
 * Gson wrapper for the "cards" array, which is null when the key is absent.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffCardsApiModel(
    @SerializedName("cards") val cards: List<TariffCardApiModel>?
)
