/*
 * Carries an e-mail, an entered code and an otpId; Gson keeps all three names.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

data class RecoveryEmailConfirmCodeRequestDTO(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String,
    @SerializedName("otpId") val otpId: String
)
