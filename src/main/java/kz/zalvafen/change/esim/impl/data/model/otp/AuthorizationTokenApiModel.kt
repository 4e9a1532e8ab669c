/*
 * Gson model of the token reply; only accessToken is declared non-null, but Gson does not enforce
 * Kotlin nullability and can still leave it null. expires_in is read as a string, and unannotated
 * fields use their property names as keys.
 */
package kz.zalvafen.change.esim.impl.data.model.otp

import com.google.gson.annotations.SerializedName

data class AuthorizationTokenApiModel(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: String?,
    val scope: String?,
    val session: String?,
    val client: String?,
    val subscriberId: String?,
    val operator: String?,
    val email: String?,
    val status: String?,
    val jti: String?,
)
