/*
 * Gson model of a roaming toggle entry; each field is nullable and defaults to null, so a missing
 * JSON key yields null.
 */
package kz.zalvafen.roaming.impl.data.model.user.roaming

import com.google.gson.annotations.SerializedName

data class RoamingToggleApiModel(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("actionArgs") val actionArgs: RoamingActionArgsApiModel? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("showConditions") val showConditions: RoamingShowConditionsApiModel? = null,
)
