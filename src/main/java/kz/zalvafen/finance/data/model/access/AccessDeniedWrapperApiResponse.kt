/*
 * Gson model of an access-denied reply: a code and message wrapping an optional data object.
 */
package kz.zalvafen.finance.data.model.access

import com.google.gson.annotations.SerializedName

data class AccessDeniedWrapperApiResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: AccessDeniedApiResponse?
) {
    /**
     * JSON keys errorTitle and buttonText map to title and btnText.
     */
    data class AccessDeniedApiResponse(
        @SerializedName("errorTitle")
        val title: String?,
        @SerializedName("buttonText")
        val btnText: String?
    )
}
