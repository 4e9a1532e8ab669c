/*
 * Login request body; only grantType is renamed, to grant_type, when serialized.
 */
package kz.talrevia.authorization.wifi.data.models

import com.google.gson.annotations.SerializedName

data class LoginWifiApiModelRequest(
    val username: String,
    val password: String,
    @SerializedName("grant_type") val grantType: String,
)
