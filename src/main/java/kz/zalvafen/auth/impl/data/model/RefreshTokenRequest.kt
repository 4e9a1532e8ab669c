/*
 * Builds the refresh request body. grantType defaults to KEY_REFRESH_TOKEN, so callers usually
 * supply only refreshToken and operator.
 */
package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
    @SerializedName(KEY_REFRESH_TOKEN) val refreshToken: String,
    @SerializedName("operator") val operator: String,
    @SerializedName("grant_type") val grantType: String = KEY_REFRESH_TOKEN
)

private const val KEY_REFRESH_TOKEN = "refresh_token"
