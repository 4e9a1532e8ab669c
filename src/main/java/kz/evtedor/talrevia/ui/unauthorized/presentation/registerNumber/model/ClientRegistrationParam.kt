package kz.evtedor.talrevia.ui.unauthorized.presentation.registerNumber.model

/**
 * What the registration steps collected, handed to ClientRegistrationUseCase: the number and its
 * code id, the owner's data and address, a contact, the selfie and the document photos (Base64),
 * and whether a password is to be recovered (the device registered) afterwards.
 */
data class ClientRegistrationParam(
    val msisdn: String,
    val otpId: String,
    val iin: String,
    val lastName: String,
    val firstName: String,
    val middleName: String,
    val registrationCity: String,
    val registrationStreet: String,
    val registrationHouse: String,
    val email: String,
    val contactMsisdn: String,
    val selfieId: String,
    val selfie: String,
    val idCardFront: String,
    val idCardBack: String,
    val recoverPassword: Boolean
)
