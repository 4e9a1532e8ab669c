/*
 * Holds one button of the roaming welcome info as Gson maps it; each field is nullable, so a key
 * missing from the JSON leaves it null.
 */
package kz.talrevia.profile.impl.status.model

import com.google.gson.annotations.SerializedName

data class ProfileRoamingWelcomeInfoActionApiModel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
)
