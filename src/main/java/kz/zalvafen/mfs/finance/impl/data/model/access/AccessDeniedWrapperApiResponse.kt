/*
 * Gson maps an access-denied response envelope of code, message and nested data onto these
 * classes, and every field is nullable.
 */
package kz.zalvafen.mfs.finance.impl.data.model.access

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

data class AccessDeniedWrapperApiResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: AccessDeniedApiResponse?
) {

    /**
     * The title property is read from the JSON key errorTitle.
     */
    data class AccessDeniedApiResponse(
        @SerializedName("errorTitle")
        val title: String?,
        @SerializedName("button")
        val button: ButtonApiModel?
    )

}
