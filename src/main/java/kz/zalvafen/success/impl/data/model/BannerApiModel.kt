/*
 * Holds one banner as Gson parses it from JSON under the serialized key names, with every field
 * nullable so that an absent key stays null.
 */
package kz.zalvafen.success.impl.data.model

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class BannerApiModel(
    @SerializedName("background") val background: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
)
