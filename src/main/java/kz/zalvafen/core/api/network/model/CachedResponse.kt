/*
 * Gson model keeping a response's JSON text, its url and an expiredAt Long; all three fields are
 * non-null.
 */
package kz.zalvafen.core.api.network.model

import com.google.gson.annotations.SerializedName

class CachedResponse(
    @SerializedName("responseJson") val responseJson: String,
    @SerializedName("expiredAt") val expiredAt: Long,
    @SerializedName("url") val url: String,
)
