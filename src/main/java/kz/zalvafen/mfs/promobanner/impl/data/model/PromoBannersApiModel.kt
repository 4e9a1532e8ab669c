/*
 * Gson wrapper for the banner list under the "banners" key; if that key is missing, the list is
 * null.
 */
package kz.zalvafen.mfs.promobanner.impl.data.model

import com.google.gson.annotations.SerializedName

data class PromoBannersApiModel(
    @SerializedName("banners")
    val banners: List<PromoBannerApiResponse>?,
)
