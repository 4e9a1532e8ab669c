/*
 * Gson payload for a banner; each field and each pages entry may be null, and
 * StickyBannerApiModelMapper normalises these nulls.
 */
package kz.zalvafen.nbm.sticky.banner.impl.data.model

import com.google.gson.annotations.SerializedName

class StickyBannerApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("pages")
    val pages: List<String?>?,
    @SerializedName("action")
    val action: String?,
)
