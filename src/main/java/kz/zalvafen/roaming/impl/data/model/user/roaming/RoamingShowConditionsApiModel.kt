/*
 * Gson model pairing a button label with a url, each null when missing from JSON.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingShowConditionsApiModel(
    @SerializedName("button") val button: String? = null,
    @SerializedName("url") val url: String? = null,
)
