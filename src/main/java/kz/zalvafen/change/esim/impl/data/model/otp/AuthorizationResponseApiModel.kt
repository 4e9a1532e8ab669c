/*
 * Gson model of an authorization reply; every field is nullable, so any key missing from the JSON
 * arrives as null.
 */
package kz.zalvafen.change.esim.impl.data.model.otp

import com.google.gson.annotations.SerializedName

data class AuthorizationResponseApiModel(
    @SerializedName("otpId") val otpId: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("blockInterval") val blockInterval: Int?,
)
