/*
 * Gson model for one banner; every field is nullable because any JSON key may be absent, and the
 * mapper fills those gaps.
 */
package kz.zalvafen.mfs.promobanner.impl.data.model

import com.google.gson.annotations.SerializedName

data class PromoBannerApiResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("urlType")
    val urlType: String?,
)
