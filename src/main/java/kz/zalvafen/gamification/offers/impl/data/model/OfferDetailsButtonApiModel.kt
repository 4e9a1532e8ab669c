/*
 * Holds one details button read by Gson from JSON: title, raw type string, url, an optional
 * integer priority and a code, all nullable.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class OfferDetailsButtonApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("code")
    val code: String?
)
