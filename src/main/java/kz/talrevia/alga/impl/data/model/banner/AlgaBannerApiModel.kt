/*
 * Carries a banner's title, subtitle and icon strings as Gson parses them from JSON.
 */
package kz.talrevia.alga.impl.data.model.banner

import com.google.gson.annotations.SerializedName

class AlgaBannerApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("icon")
    val icon: String?,
)
