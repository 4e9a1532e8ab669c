/*
 * Gson model of a main banner: a title with icon, background and banner images, banner heading and
 * text, a bottom line with icon, and a list of tournaments. Every field is nullable, so absent
 * keys arrive as null.
 */
package kz.zalvafen.gamecenter.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class GoamaMainBannerApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("titleIconUrl")
    val titleIconUrl: String?,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String?,
    @SerializedName("bannerUrl")
    val bannerUrl: String?,
    @SerializedName("bannerTitle")
    val bannerTitle: String?,
    @SerializedName("bannerText")
    val bannerText: String?,
    @SerializedName("bottomText")
    val bottomText: String?,
    @SerializedName("bottomIconUrl")
    val bottomIconUrl: String?,
    @SerializedName("tournaments")
    val tournaments: List<Tournament>?,
) {
    /**
     * Here the Kotlin name and JSON key are both icon, with no Url suffix as in the parent fields.
     */
    data class Tournament(
        @SerializedName("order")
        val order: Int?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
    )
}
