/*
 * Gson model of an error response: a code, a message and nested data with its own message and a
 * retryAfter value, all nullable.
 */
package kz.zalvafen.mobile.number.impl.data.model

import com.google.gson.annotations.SerializedName

class ResponseErrorApiModel(
    @SerializedName("code")
    val code: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: Data?
) {

    class Data (

        @SerializedName("message")
        val message: String?,

        @SerializedName("retryAfter")
        val retryAfter: Long?
    )
}
