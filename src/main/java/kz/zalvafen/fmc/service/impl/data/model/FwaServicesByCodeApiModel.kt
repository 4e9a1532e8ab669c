/*
 * Gson binding for a services-by-code response with an optional caption; every field is nullable,
 * so a missing key yields null.
 */
package kz.zalvafen.fmc.service.impl.data.model

import com.google.gson.annotations.SerializedName

data class FwaServicesByCodeApiModel(
    @SerializedName("services")
    val services: List<FwaServiceByCodeApiModel>?,
    @SerializedName("caption")
    val caption: String?
) {
    /**
     * JSON keys differ from the property names here: serviceCode fills code, and iconUrl fills
     * icon.
     */
    data class FwaServiceByCodeApiModel(
        @SerializedName("serviceCode")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("iconUrl")
        val icon: String?,
        @SerializedName("action")
        val action: String?
    )
}
