/*
 * Gson-bound shape of the services response: a title and a list of entries, each of which may
 * carry a nested feature. Every field is nullable because Gson leaves an absent key as null, and
 * the mappers replace those nulls with defaults.
 */
package kz.zalvafen.fmc.service.impl.data.model

import com.google.gson.annotations.SerializedName

public data class FwaServicesApiModel(
    @SerializedName("services") val services: List<FwaServiceApiModel>?,
    @SerializedName("title") val title: String?
) {
    public data class FwaServiceApiModel(
        @SerializedName("serviceCode") val serviceCode: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("additionalInfo") val additionalInfo: String?,
        @SerializedName("icon") val iconUrl: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("feature") val feature: FeatureApiModel?
    )

    /**
     * Read from an entry's feature key and mapped to FwaService.Feature.
     */
    public data class FeatureApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("color") val color: String?
    )
}
