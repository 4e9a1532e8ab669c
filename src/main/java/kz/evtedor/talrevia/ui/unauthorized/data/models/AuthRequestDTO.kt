package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * Sign-in by login (number, or e-mail or shop account when empty) and password. remember carries
 * the grant type that EnterPasswordViewModel and NewPasswordViewModel choose (msisdn_password,
 * email_password or eshop_password) and goes out as grant_type.
 */
data class AuthRequestDTO(
    @SerializedName("username") val phone: String,
    @SerializedName("password") val password: String,
    @SerializedName("grant_type") val remember: String
)
