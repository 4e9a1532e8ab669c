/*
 * Gson binding that pairs a nullable caption with a nullable link for a web view.
 */
package kz.zalvafen.fmc.service.impl.data.model

import com.google.gson.annotations.SerializedName

data class WebViewDataApiModel(
    @SerializedName("caption") val caption: String?,
    @SerializedName("link") val link: String?
)
