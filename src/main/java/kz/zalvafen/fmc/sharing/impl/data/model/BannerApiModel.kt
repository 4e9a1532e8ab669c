/*
 * Gson model for a banner with a title, subtitle, image and action; every field is nullable, so a
 * missing JSON key becomes null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model

import com.google.gson.annotations.SerializedName

data class BannerApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("action") val action: String?
)
