/*
 * Describes the token response body that Gson reads. Each JSON key from the constants below is
 * mapped onto a nullable String property, and any key absent from the JSON leaves its property
 * null.
 */
package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

data class AuthApiModel(
    @SerializedName(KEY_ACCESS_TOKEN) val accessToken: String?,
    @SerializedName(KEY_TOKEN_TYPE) val tokenType: String?,
    @SerializedName(KEY_REFRESH_TOKEN) val refreshToken: String?,
    @SerializedName(KEY_EXPIRES_IN) val expiresIn: String?,
    @SerializedName(KEY_SCOPE) val scope: String?,
    @SerializedName(KEY_SESSION) val session: String?,
    @SerializedName(KEY_OPERATOR) val operator: String?,
    @SerializedName(KEY_STATUS) val status: String?,
    @SerializedName(KEY_JTI) val jti: String?,
    @SerializedName(KEY_SUBSCRIBER_ID) val subscriberId: String?
)

/**
 * These keys are top-level private, so they are visible only in this file. Other model files in
 * this package can declare the same constant names, such as KEY_MSISDN, without a clash.
 */
private const val KEY_ACCESS_TOKEN = "access_token"
private const val KEY_TOKEN_TYPE = "token_type"
private const val KEY_REFRESH_TOKEN = "refresh_token"
private const val KEY_EXPIRES_IN = "expires_in"
private const val KEY_SCOPE = "scope"
private const val KEY_SESSION = "session"
private const val KEY_OPERATOR = "operator"
private const val KEY_STATUS = "status"
private const val KEY_JTI = "jti"
/**
 * This is the only camelCase key in this set; the others are snake_case.
 */
private const val KEY_SUBSCRIBER_ID = "subscriberId"
