/*
 * Gson model for one service resource, an icon and text, each null when omitted.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingServicesResourceApiModel(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("text") val text: String? = null,
)
