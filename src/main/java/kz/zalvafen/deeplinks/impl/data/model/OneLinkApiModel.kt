/*
 * Gson model of a short-link response; all fields are nullable, so absent keys stay null.
 */
package kz.zalvafen.deeplinks.impl.data.model

import com.google.gson.annotations.SerializedName

class OneLinkApiModel(
    @SerializedName("payload") val payload: Map<String, Any>?,
    @SerializedName("expiry") val expiry: String?,
    @SerializedName("ttl") val ttl: Long?
)
