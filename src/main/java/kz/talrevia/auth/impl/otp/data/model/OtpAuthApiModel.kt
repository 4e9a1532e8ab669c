/*
 * Gson-mapped token response with mostly snake_case JSON names. Every field is nullable, and
 * OtpAuthApiModelMapper keeps only four of them.
 */
package kz.talrevia.auth.impl.otp.data.model

import com.google.gson.annotations.SerializedName

/**
 * subscriberId and session are the fields that carry identity beyond the two tokens.
 */
data class OtpAuthApiModel(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("expires_in") val expiresIn: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("session") val session: String?,
    @SerializedName("operator") val operator: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("jti") val jti: String?,
    @SerializedName("subscriberId") val subscriberId: String?,
)
