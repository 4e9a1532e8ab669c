package kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers

import com.google.gson.annotations.SerializedName

/**
 * blockInterval is how long, in milliseconds, before another code may be requested.
 */
data class AddPhoneNumberSendOtpDTO(
    @SerializedName("blockInterval") val blockInterval: Long
)
