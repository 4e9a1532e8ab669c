package kz.evtedor.talrevia.ui.authorized.main.data.models.manageNumbers

import com.google.gson.annotations.SerializedName

/**
 * bindId names the new link; the next step sets its name with it.
 */
data class AddPhoneNumberConfirmOtpDTO(
    @SerializedName("bindId") val bindId: String?
)
