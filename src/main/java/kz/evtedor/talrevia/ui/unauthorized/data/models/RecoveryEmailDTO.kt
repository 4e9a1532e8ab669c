package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * The answer to a recovery e-mail request: the message shown and the code's id.
 */
data class RecoveryEmailDTO(
    @SerializedName("message") val message: String?,
    @SerializedName("otpId") val otpId: String?,
    @SerializedName("blockInterval") val blockInterval: Long?
)
