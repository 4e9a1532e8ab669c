/*
 * Gson shape of the version-check response: a nullable type plus nullable nested data.
 */
package kz.zalvafen.checkversion.impl.data.model

import com.google.gson.annotations.SerializedName

data class CheckVersionApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: CheckVersionDataApiModel?
)
