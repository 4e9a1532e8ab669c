/*
 * Gson mapping of an API error body, with top-level code and message plus an optional nested data
 * object carrying its own message and retryAfter.
 */
package kz.zalvafen.eshop.data.model.apiErrorHandler

import com.google.gson.annotations.SerializedName

class ResponseErrorApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data?
) {

    class Data(
        @SerializedName("message") val message: String?,
        @SerializedName("retryAfter") val retryAfter: Long?
    )
}
