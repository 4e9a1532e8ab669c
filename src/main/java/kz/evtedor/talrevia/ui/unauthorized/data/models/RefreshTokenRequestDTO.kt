package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * Exchanges a refresh token for a new token set at the same endpoint as sign-in.
 */
data class RefreshTokenRequestDTO(
    @SerializedName("refresh_token") val refresh_token: String,
    @SerializedName("grant_type") val grant_type: String
)
