/*
 * Gson shape of an API error body: nullable code and message, plus optional extra data.
 */
package kz.zalvafen.core.api.model

import com.google.gson.annotations.SerializedName

data class ApiErrorBody(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: ApiErrorDataBody? = null
)
