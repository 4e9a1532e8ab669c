/*
 * Gson model of one tariff card: title, status and its display text, a resource list, an
 * unlimited-services title with icon strings, and an optional price option.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class TariffCardApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("statusText") val statusText: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("resources") val resources: List<TariffResourceApiModel>?,
    @SerializedName("unlimitedServicesTitle") val unlimitedServicesTitle: String?,
    @SerializedName("unlimitedServicesIcons") val unlimitedServicesIcons: List<String>?,
    @SerializedName("priceOption") val priceOption: TariffPriceOptionApiModel?
)
