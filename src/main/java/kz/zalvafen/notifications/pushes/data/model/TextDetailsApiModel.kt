/*
 * Holds textLink, link and type strings, which Gson reads under the same JSON keys.
 */
package kz.zalvafen.notifications.pushes.data.model

import com.google.gson.annotations.SerializedName

data class TextDetailsApiModel(
    @SerializedName("textLink")
    val textLink: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("type")
    val type: String?
)
