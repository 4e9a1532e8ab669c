/*
 * Gson request body carrying the code of the banner to close.
 */
package kz.zalvafen.nbm.sticky.banner.impl.data.model

import com.google.gson.annotations.SerializedName

class CloseStickyBannerRequestApiModel(
    @SerializedName("code")
    val code: String?
)
