/*
 * Gson mapping of an authorization response, with every field nullable so any of them may be
 * absent from the JSON.
 */
package kz.zalvafen.eshop.data.model.authorization

import com.google.gson.annotations.SerializedName

data class AuthorizationResponseApiModel(
    @SerializedName("otpId")
    val otpId: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("blockInterval")
    val blockInterval: Int?
)
