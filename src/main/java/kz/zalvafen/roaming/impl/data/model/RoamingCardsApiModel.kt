/*
 * Describes the roaming cards response as Gson reads it from JSON: a country code and a list of
 * cards, each holding status texts and a list of resources. Every field is nullable because Gson
 * leaves keys missing from the JSON as null.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * API модель данных о роуминге по странам.
 * Содержит код страны и список карт с информацией о ресурсах.
 */
class RoamingCardsApiModel(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("cards") val cards: List<Card>?,
) {
    /**
     * Status, statusText and warningText are kept as raw server strings; resources is null when
     * the key is absent.
     */
    class Card(
        @SerializedName("status") val status: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("serviceId") val serviceId: String?,
        @SerializedName("statusText") val statusText: String?,
        @SerializedName("warningText") val warningText: String?,
        @SerializedName("resources") val resources: List<Resource>?,
    )

    /**
     * remainPercent is the only numeric field, so a non-integer JSON value there makes Gson fail
     * the parse.
     */
    class Resource(
        @SerializedName("state") val state: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("remainPercent") val remainPercent: Int?,
        @SerializedName("remaining") val remaining: String?,
        @SerializedName("remainResource") val remainResource: String?,
        @SerializedName("value") val value: String?,
    )
}
