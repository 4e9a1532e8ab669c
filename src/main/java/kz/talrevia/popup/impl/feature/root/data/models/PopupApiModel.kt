/*
 * Gson model for one popup in the network response. Every field is nullable, so absent JSON keys
 * deserialize to null, and each SerializedName key equals its property name.
 */
package kz.talrevia.popup.impl.feature.root.data.models

import com.google.gson.annotations.SerializedName

data class PopupApiModel(
    @SerializedName("order")
    val order: Int?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("banner")
    val banner: String?,
    @SerializedName("tariff")
    val tariff: Long?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("serviceActive")
    val serviceActive: Long?,
    @SerializedName("serviceAvailable")
    val serviceAvailable: Long?,
)
