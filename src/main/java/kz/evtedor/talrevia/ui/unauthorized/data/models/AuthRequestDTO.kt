package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * Sign-in by number and password (or the code's otpId, sent as remember).
 */
data class AuthRequestDTO(
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("remember") val remember: String
)
