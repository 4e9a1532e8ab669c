package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * The token endpoint's answer, for a sign-in as for a refresh.
 */
data class AuthRefreshTokenDTO(
    @SerializedName("access_token") val access_token: String?,
    @SerializedName("refresh_token") val refresh_token: String?,
    @SerializedName("session") val session: String?,
    @SerializedName("subscriberId") val subscriberId: String?
)
