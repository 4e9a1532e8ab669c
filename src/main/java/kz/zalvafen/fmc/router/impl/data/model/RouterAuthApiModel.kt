/*
 * Gson-mapped auth response; snake_case keys like access_token and expires_in map to camelCase
 * properties, while the rest keep their JSON names.
 */
package kz.zalvafen.fmc.router.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; expiresIn is a String, so numeric use needs parsing.
 */
data class RouterAuthApiModel(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("expires_in")
    val expiresIn: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("session")
    val session: String?,
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("jti")
    val jti: String?,
    @SerializedName("subscriberId")
    val subscriberId: String?
)
