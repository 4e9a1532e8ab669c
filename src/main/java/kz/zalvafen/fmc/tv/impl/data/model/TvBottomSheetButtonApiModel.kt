/*
 * Gson model of a TV bottom sheet button; each field is null when its JSON key is missing.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TvBottomSheetButtonApiModel(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
