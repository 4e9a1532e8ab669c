/*
 * Holds the nullable web view URL field deserialized by Gson from "webViewUrl".
 */
package kz.zalvafen.gamecenter.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class GoamaWebUrlApiModel(
    @SerializedName("webViewUrl")
    val webViewUrl: String?,
)
