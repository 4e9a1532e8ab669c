package kz.evtedor.talrevia.ui.unauthorized.data.models

import com.google.gson.annotations.SerializedName

/**
 * The answer to an SMS code request: the message shown, the code's id and how long (in seconds)
 * before another code may be asked for.
 */
data class ResetPasswordDTO(
    @SerializedName("message") val message: String?,
    @SerializedName("otpId") val otpId: String?,
    @SerializedName("blockInterval") val blockInterval: Long?
)
