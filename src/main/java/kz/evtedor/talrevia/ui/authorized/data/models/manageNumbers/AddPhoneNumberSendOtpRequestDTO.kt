package kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers

/** Request to send an OTP for adding a phone number. */
data class AddPhoneNumberSendOtpRequestDTO(
    val msisdn: String,
)
