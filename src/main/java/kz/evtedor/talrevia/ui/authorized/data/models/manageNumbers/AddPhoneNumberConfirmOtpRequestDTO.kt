package kz.evtedor.talrevia.ui.authorized.data.models.manageNumbers

/** Request to confirm the OTP for adding a phone number. */
data class AddPhoneNumberConfirmOtpRequestDTO(
    val msisdn: String,
    val otp: String,
)
