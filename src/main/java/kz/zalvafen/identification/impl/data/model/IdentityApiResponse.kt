/*
 * Gson model of the identity check answer: whether the subscriber is identified, plus a URL, texts
 * and a limit, all nullable.
 */
package kz.zalvafen.identification.impl.data.model

import com.google.gson.annotations.SerializedName

data class IdentityApiResponse(
    @SerializedName("identified") val identified: Boolean?,
    @SerializedName("url") val url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("limit") val limit: Int?,
)
