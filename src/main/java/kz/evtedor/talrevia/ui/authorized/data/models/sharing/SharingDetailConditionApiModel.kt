/*
 * Gson reads a button label and a URL here; either stays null when omitted.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingDetailConditionApiModel(
    @SerializedName("button")
    val button: String?,
    @SerializedName("url")
    val url: String?
)
