/*
 * Gson model for a popup body detail; any of its three JSON fields may be missing, and then it
 * reads as null.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName

data class PopupBodyDetailsApiModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("textLink")
    val textLink: String?,
    @SerializedName("link")
    val link: String?
)
