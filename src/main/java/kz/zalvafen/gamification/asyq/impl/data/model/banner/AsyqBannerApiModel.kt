/*
 * Gson response model for a banner, holding a title and a banner string.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.banner

import com.google.gson.annotations.SerializedName

internal data class AsyqBannerApiModel(
    @SerializedName("title")
    val title: String?,

    @SerializedName("banner")
    val banner: String?
)
