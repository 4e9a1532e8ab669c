/*
 * Carries an e-mail, a new password and an otpId, all non-null and written under their own names.
 */
package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

data class RecoveryEmailNewPasswordRequestDTO(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("otpId") val otpId: String
)
