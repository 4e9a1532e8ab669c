/*
 * Gson model of the page-style version-check response; button titles and links come from a typed
 * buttons list, and every field is nullable.
 */
package kz.zalvafen.checkversion.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class CheckVersionPageApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
)
