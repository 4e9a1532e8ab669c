/*
 * Gson model of the login response; snake_case token keys are mapped through SerializedName, and
 * the other fields use their property names as JSON keys.
 */
package kz.talrevia.authorization.wifi.data.models

import com.google.gson.annotations.SerializedName

data class LoggedInWifiApiModel(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: String,
    val scope: String,
    val session: String,
    val operator: String,
    val status: String,
    val jti: String,
    val subscriberId: String,
)
