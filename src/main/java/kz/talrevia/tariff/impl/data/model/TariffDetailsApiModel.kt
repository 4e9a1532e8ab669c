/*
 * Gson fills this holder with one tariff card from JSON, matching each field by its
 * @SerializedName key. Every field is nullable, so a missing or null key comes through as null and
 * the consumer has to handle it.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffDetailsApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("tariffId") val tariffId: String?,
    @SerializedName("isSharingBannerVisible") val isSharingBannerVisible: Boolean?,
    @SerializedName("priceOption") val priceOption: String?,
    @SerializedName("actions") val actions: List<TariffActionApiModel>?,
    @SerializedName("status") val status: String?,
    @SerializedName("algaActive") val algaActive: Boolean?,
    @SerializedName("feature") val feature: Feature?,
    @SerializedName("contractTariff") val contractTariff: Boolean?
) {
    /**
     * This nested object is read from the card's "feature" key, and its title and color strings
     * may each be null.
     */
    data class Feature(
        @SerializedName("title") val title: String?,
        @SerializedName("color") val color: String?
    )
}
