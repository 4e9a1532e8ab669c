/*
 * Gson model of an eSIM order response, in which either field may be absent.
 */
package kz.zalvafen.change.esim.impl.data.model

import com.google.gson.annotations.SerializedName

data class EsimOrderApiModel(
    @SerializedName("statusCode") val statusCode: String?,
    @SerializedName("profile") val profile: String?
)
