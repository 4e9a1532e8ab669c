/*
 * Gson-mapped empty-services block of title, subtitle, button and action strings, each null when
 * its key is missing.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingEmptyServicesApiModel(

    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("button") val button: String? = null,
    @SerializedName("action") val action: String? = null
)
