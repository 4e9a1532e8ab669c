/*
 * Holds the roaming form response as parsed by Gson, each property bound to the JSON key named in
 * its SerializedName annotation.
 */
package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

data class RoamingFormApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("country") val country: CountryApiModel?,
    @SerializedName("resources") val resources: ResourceApiModel,
    @SerializedName("packages") val packages: PackApiModel?,
    @SerializedName("defaultServices") val defaultServices: List<DefaultServiceApiModel>,
    @SerializedName("notification") val notification: RoamingAnnouncementApiModel
)
