/*
 * Gson model of banner content: a title with icon, banner image and text, and a bottom line with
 * icon.
 */
package kz.zalvafen.gamecenter.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class GoamaBannerApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("titleIcon")
    val titleIconUrl: String?,
    @SerializedName("bannerUrl")
    val bannerUrl: String?,
    @SerializedName("bannerTitle")
    val bannerTitle: String?,
    @SerializedName("bannerText")
    val bannerText: String?,
    @SerializedName("bottomText")
    val bottomText: String?,
    @SerializedName("bottomIcon")
    val bottomIconUrl: String?,
)
