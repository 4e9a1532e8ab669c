/*
 * Gson model for a popup button, read from the JSON keys type, text and link; each is null when
 * absent.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class PopupButtonApiModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("link")
    val link: String?
)
